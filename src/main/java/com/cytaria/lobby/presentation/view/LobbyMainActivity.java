package com.cytaria.lobby.presentation.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaria.R;
import com.cytaria.application.Pocket52App;
import com.cytaria.lobby.presentation.base.LobbyMainPresenter;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The lobby: listings, cashier, profile. The component fills presenter on create, and
 * LobbyMainActivity_ViewBinding fills the views and calls the handlers below. For now this is the
 * screen a signed-in user lands on; the handlers get the lobby's jobs with the lobby itself.
 */
public class LobbyMainActivity extends AppCompatActivity {

    LobbyMainPresenter presenter;

    ImageView mFabGameFilter;
    ImageView imageDP;
    ConstraintLayout mLayoutComingSoon;
    TextView mTextLogout;
    TextView mTextLobbyChipTopup;
    RecyclerView mGameTypesRecyclerView;
    RecyclerView mOpenedTablesRecyclerView;
    RecyclerView mGameFiltersRecyclerView;
    WebView mWebView;
    WebView mWebViewRedirect;
    ImageView mImageInterstitialBanner;
    ConstraintLayout mLayoutInterstitialBanner;
    ScrollView mCashierScrollView;
    ViewPager mGamesPager;
    ConstraintLayout mLayoutLoading;
    ShimmerFrameLayout mShimmerLoading;
    RadioButton mRadioCashier;
    RadioButton mRadioLobby;
    RadioButton mRadioProfile;
    RadioButton mRadioRewards;
    RadioButton mRadioPromotions;
    RadioButton mRadioDeposit;
    RelativeLayout mLayoutCashierDeposit;
    TextView mTextCashierMakeDeposit;
    TextView mTextDepositAddPokerMoney;
    TextView mTextDepositUserMoney;
    TextView mTextDepositUserPokerMoney;
    RadioButton mRadioWithdrawal;
    RelativeLayout mLayoutCashierWithdraw;
    TextView mTextUserWithdrawPokerChips;
    TextView mTextWithdrawUserPocketBalance;
    TextView mTextWithdrawWithdrawPocketBalance;
    TextView mTextWithdrawTransferToPocketBalance;
    RadioButton mRadioTransactions;
    RecyclerView mRecyclerViewTransactionsHistory;
    RelativeLayout mLayoutCashierTransactions;
    TextView mTextTransactionsDate;
    RadioButton mRadioTransactionsDeposit;
    RadioButton mRadioTransactionsWithdraw;
    RadioButton mRadioTransactionsBonus;
    RadioButton mRadioTransactionsTDS;
    ScrollView mLayoutUserProfile;
    TextView mTextEditUserProfile;
    ImageView mImageUserProfileDP;
    TextView mTextUserProfileName;
    TextView mTextUserProfileEmail;
    TextView mTextUserProfileNumber;
    TextView mTextUserProfilePokerMoney;
    TextView mTextUserProfilePokerMoneyRedeemable;
    TextView mTextUserProfilePokerMoneyBonusMoney;
    TextView mTextUserProfileRealMoney;
    TextView mTextUserProfilePocketCoins;
    TextView mTextKYCStatusUserProfile;
    TextView mTextProfileReferralCodeValue;
    TextView mTextProfileReferralCode;
    RelativeLayout mCashTablesFilterLayout;
    RelativeLayout mTournamentsFilterLayout;
    RelativeLayout mLayoutVerifyEmailPopup;
    CheckBox mCheckBoxAllMaxPlayers;
    CheckBox mCheckBox2MaxPlayers;
    CheckBox mCheckBox6MaxPlayers;
    CheckBox mCheckBox7to10MaxPlayers;
    CheckBox mCheckBoxEmptyHide;
    CheckBox mCheckBoxFullHide;
    CheckBox mCheckBoxAllStakes;
    CheckBox mCheckBoxMicroStakes;
    CheckBox mCheckBoxLowStakes;
    CheckBox mCheckBoxMidStakes;
    CheckBox mCheckBoxHighStakes;
    CheckBox mCheckBoxAllVariantsTournament;
    CheckBox mCheckBoxTournamentRegular;
    CheckBox mCheckBoxTournamentRebuy;
    CheckBox mCheckBoxTournamentReEntry;
    CheckBox mCheckBoxTournamentSatellite;
    CheckBox mCheckBoxTournamentAllStats;
    CheckBox mCheckBoxTournamentCompleted;
    CheckBox mCheckBoxTournamentRunning;
    CheckBox mCheckBoxTournamentLateReg;
    CheckBox mCheckBoxTournamentAllRegistering;
    CheckBox mCheckBoxTournamentAnnounced;
    CheckBox mCheckBoxTournamentUpcoming;
    CheckBox mCheckBoxAllMaxPlayersTournament;
    CheckBox mCheckBoxTournament7to10MaxPlayers;
    CheckBox mCheckBoxTournament6MaxPlayers;
    CheckBox mCheckBoxTournament2MaxPlayers;
    View mAddTopupIcon;
    View mGoldChipIcon;
    View mViewValidateUserProfileEmail;
    View mViewValidateUserProfileNumber;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobby_main);
        unbinder = ButterKnife.bind(this);
        Pocket52App.getInstance().getComponent().injectLobbyMainActivity(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    void toggleFilters() {
    }

    void logOut() {
    }

    void toggleCalendarTransactions() {
    }

    void toggleTransactionsFilterDeposit() {
    }

    void toggleTransactionsFilterWithdraw() {
    }

    void toggleTransactionsFilterBonus() {
    }

    void toggleTransactionsFilterTDS() {
    }

    void openEditProfile() {
    }

    void shareReferralCode() {
    }

    void openReferPage() {
    }

    void hideFilterLayout() {
    }

    void toggleCheckBoxAllMaxPlayers() {
    }

    void toggleCheckBox2MaxPlayers() {
    }

    void toggleCheckBox6MaxPlayers() {
    }

    void toggleCheckBox7to10MaxPlayers() {
    }

    void toggleCheckBoxAllStakes() {
    }

    void toggleCheckBoxMicroStakes() {
    }

    void toggleCheckBoxLowStakes() {
    }

    void toggleCheckBoxMidStakes() {
    }

    void toggleCheckBoxHighStakes() {
    }

    void toggleCheckBoxTournamentAllVariants() {
    }

    void toggleCheckBoxTournamentRegular() {
    }

    void toggleCheckBoxTournamentRebuy() {
    }

    void toggleCheckBoxTournamentReEntry() {
    }

    void toggleCheckBoxTournamentSatellite() {
    }

    void toggleCheckBoxTournamentAllStats() {
    }

    void toggleCheckBoxTournamentCompleted() {
    }

    void toggleCheckBoxTournamentRunning() {
    }

    void toggleCheckBoxTournamentLateReg() {
    }

    void toggleCheckBoxTournamentAllRegistering() {
    }

    void toggleCheckBoxTournamentAnnounced() {
    }

    void toggleCheckBoxTournamentUpcoming() {
    }

    void toggleCheckBoxAllMaxPlayersTournament() {
    }

    void toggleCheckBoxTournament7to10MaxPlayers() {
    }

    void toggleCheckBoxTournament6MaxPlayers() {
    }

    void toggleCheckBoxTournament2MaxPlayers() {
    }

    void addTopup() {
    }

    void hideVerifyEmailPopup() {
    }

    void resetFiltersCashTables() {
    }

    void doneFiltersCashTables() {
    }

    void resetFiltersTourrnaments() {
    }

    void doneFiltersTournaments() {
    }

    void coolMode() {
    }

    void closeInterstitialBanner() {
    }
}
