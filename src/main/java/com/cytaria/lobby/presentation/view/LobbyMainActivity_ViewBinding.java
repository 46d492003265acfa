/*
 * Binds the lobby activity's view fields and click handlers to an inflated layout, using
 * ButterKnife's helper calls. The constructor looks up each view by resource id, checks it against
 * the field's declared type and stores it on the target. For clickable views it also attaches a
 * debounced listener that calls a no-argument method on the target. Each view that gets a listener
 * is also kept in a field of this object, so that unbind can later detach that listener. Binding
 * must finish before the activity reads any of these fields, and unbind may run only once per
 * binding.
 */
package com.cytaria.lobby.presentation.view;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cytaria.R;

/**
 * The type bound lets a caller pass LobbyMainActivity or any subclass of it. Every field and
 * method reached through target must exist on LobbyMainActivity and must be visible from this
 * package, because this class assigns and calls them directly. A renamed or removed handler or
 * field therefore fails to compile here rather than at run time.
 */
public class LobbyMainActivity_ViewBinding<T extends LobbyMainActivity> implements Unbinder {
    /**
     * Set once in the constructor and cleared at the end of unbind. A null value here doubles as
     * the "already unbound" marker that unbind checks before doing any work.
     */
    protected T target;
    /**
     * Each field from here down holds the untyped view whose click listener this constructor
     * attached, and nothing else. The fields exist so unbind can call setOnClickListener(null) on
     * exactly those views. A new listener block needs a matching field here and matching clear
     * lines in unbind, or the listener, which captures the activity, stays on the view.
     */
    private View gameFilterFabView;
    private View textLogoutView;
    private View addTopupIconView;
    private View textTransactionsDateView;
    private View radioTransactionsDepositView;
    private View radioTransactionsWithdrawView;
    private View radioTransactionsBonusView;
    private View radioTransactionsTDSView;
    private View textEditUserProfileView;
    private View textProfileReferralCodeValueView;
    private View textProfileReferralCodeView;
    private View filterLayoutCashTablesView;
    private View checkBoxAllMaxPlayersView;
    private View checkBox2MaxPlayersView;
    private View checkBox6MaxPlayersView;
    private View checkBox7to10MaxPlayersView;
    private View checkBoxAllStakesView;
    private View checkBoxMicroStakesView;
    private View checkBoxLowStakesView;
    private View checkBoxMidStakesView;
    private View checkBoxHighStakesView;
    private View checkBoxAllVariantsTournamentView;
    private View checkBoxTournamentRegularView;
    private View checkBoxTournamentRebuyView;
    private View checkBoxTournamentReEntryView;
    private View checkBoxTournamentSatelliteView;
    private View checkBoxTournamentAllStatsView;
    private View checkBoxTournamentCompletedView;
    private View checkBoxTournamentRunningView;
    private View checkBoxTournamentLateRegView;
    private View checkBoxTournamentAllRegisteringView;
    private View checkBoxTournamentAnnouncedView;
    private View checkBoxTournamentUpcomingView;
    private View checkBoxAllMaxPlayersTournamentView;
    private View checkBoxTournament7to10MaxPlayersView;
    private View checkBoxTournament6MaxPlayersView;
    private View checkBoxTournament2MaxPlayersView;
    private View imageCloseVerifyEmailPopupView;
    private View textFilterResetView;
    private View textFilterDoneView;
    private View textFilterReset1View;
    private View textFilterDone1View;
    private View imageLogoView;
    private View imageCloseInterstitialBannerView;

    /**
     * source is the view tree that is searched, so every id used below must be inside it. Lookups
     * run strictly in order. The first missing id or wrongly typed view throws
     * IllegalStateException. By then, earlier fields are already set and earlier listeners
     * attached, while later ones stay unset. The constructor never returns in that case, so no
     * Unbinder exists to undo that partial work.
     */
    public LobbyMainActivity_ViewBinding(final T target, View source) {
        // Stored before any lookup so the object is complete for unbind. The parameter is final
        // because every anonymous listener below captures it and calls back into it.
        this.target = target;

        // A single scratch variable is reused for every view that needs both a field and a
        // listener. It is overwritten by each lookup, so each block copies it into its own field
        // before the next findRequiredView call.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source, and
        // the text passed here goes into that message. The text names both the field and the
        // method that depend on the id, so a layout missing gameFilterFab reports mFabGameFilter
        // and toggleFilters together.
        view = Utils.findRequiredView(source, R.id.gameFilterFab, "field 'mFabGameFilter' and method 'toggleFilters'");
        // castView is used instead of findRequiredViewAsType so the same untyped reference stays
        // available for the listener and the field below. If the layout declares this id as a
        // class that is not an ImageView, it fails here with IllegalStateException rather than
        // later with a ClassCastException.
        target.mFabGameFilter = Utils.castView(view, R.id.gameFilterFab, "field 'mFabGameFilter'", ImageView.class);
        // Kept untyped for unbind, which only needs to clear the listener and does not care about
        // the concrete view class.
        gameFilterFabView = view;
        // ButterKnife's debouncing listener uses one flag shared by all of its instances. The
        // first click clears the flag, posts a task to the view to set it again, and calls
        // doClick. Any click on any debounced view that arrives before that task runs on the main
        // thread is dropped, so two taps in the same frame, even on different buttons here, run
        // only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on. Each view has its own listener, so the
                // handler already knows its source. The anonymous listener keeps a reference to
                // target until unbind removes it from the view.
                target.toggleFilters();
            }
        });
        // findRequiredViewAsType combines the lookup and the type check in one call. It is used
        // for views that need no listener, so no untyped reference is kept here and unbind only
        // has to null the target field.
        target.imageDP = Utils.findRequiredViewAsType(source, R.id.imageDP, "field 'imageDP'", ImageView.class);
        target.mLayoutComingSoon = Utils.findRequiredViewAsType(source, R.id.layoutComingSoon, "field 'mLayoutComingSoon'", ConstraintLayout.class);
        // The logout text view follows the same pattern as the filter button. Lookup, type check
        // and listener must all succeed, or the constructor stops here with the field and handler
        // named in the error.
        view = Utils.findRequiredView(source, R.id.textLogout, "field 'mTextLogout' and method 'logOut'");
        target.mTextLogout = Utils.castView(view, R.id.textLogout, "field 'mTextLogout'", TextView.class);
        textLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logOut();
            }
        });
        // No castView call follows this lookup, so no type check runs and any view class in the
        // layout is accepted. The language then requires mAddTopupIcon to be declared as View or a
        // supertype of it.
        view = Utils.findRequiredView(source, R.id.addTopupIcon, "field 'mAddTopupIcon' and method 'addTopup'");
        target.mAddTopupIcon = view;
        // Kept here even though the same view is also on the target, because unbind nulls the
        // target's field before it reaches this one.
        addTopupIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addTopup();
            }
        });
        // Bound as a plain View with no type check and no listener, so unbind only nulls the
        // target field.
        target.mGoldChipIcon = Utils.findRequiredView(source, R.id.goldChipIcon, "field 'mGoldChipIcon'");
        target.mTextLobbyChipTopup = Utils.findRequiredViewAsType(source, R.id.textLobbyChipTopup, "field 'mTextLobbyChipTopup'", TextView.class);
        // Only the id decides which view is found. The field name appears only inside the error
        // text, which is why the id gameListTab can feed a field with another name. Renaming the
        // layout id means changing both arguments on this line.
        target.mGameTypesRecyclerView = Utils.findRequiredViewAsType(source, R.id.gameListTab, "field 'mGameTypesRecyclerView'", RecyclerView.class);
        target.mOpenedTablesRecyclerView = Utils.findRequiredViewAsType(source, R.id.multipleGameTablesList, "field 'mOpenedTablesRecyclerView'", RecyclerView.class);
        target.mGameFiltersRecyclerView = Utils.findRequiredViewAsType(source, R.id.filterListLobby, "field 'mGameFiltersRecyclerView'", RecyclerView.class);
        // Both web views are bound only as references. unbind nulls these fields but makes no
        // other call on the views themselves.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webviewLobby, "field 'mWebView'", WebView.class);
        target.mWebViewRedirect = Utils.findRequiredViewAsType(source, R.id.webviewRedirect, "field 'mWebViewRedirect'", WebView.class);
        target.mImageInterstitialBanner = Utils.findRequiredViewAsType(source, R.id.imageInterstitialBanner, "field 'mImageInterstitialBanner'", ImageView.class);
        target.mLayoutInterstitialBanner = Utils.findRequiredViewAsType(source, R.id.layoutInterstitialBanner, "field 'mLayoutInterstitialBanner'", ConstraintLayout.class);
        target.mCashierScrollView = Utils.findRequiredViewAsType(source, R.id.cashierScrollView, "field 'mCashierScrollView'", ScrollView.class);
        // The id uses snake case while the field does not. The cast requires the layout to declare
        // a ViewPager from the support library imported above, or a subclass of it.
        target.mGamesPager = Utils.findRequiredViewAsType(source, R.id.lobby_pager, "field 'mGamesPager'", ViewPager.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'mLayoutLoading'", ConstraintLayout.class);
        // The cast requires the layout to use the Facebook shimmer container class, or a subclass,
        // for this id. A plain FrameLayout under this id would throw here.
        target.mShimmerLoading = Utils.findRequiredViewAsType(source, R.id.shimmerLoading, "field 'mShimmerLoading'", ShimmerFrameLayout.class);
        // The main section radio buttons are bound as fields only, with no listener from this
        // class. unbind therefore nulls their target fields and has nothing to detach for them.
        target.mRadioCashier = Utils.findRequiredViewAsType(source, R.id.radioCashier, "field 'mRadioCashier'", RadioButton.class);
        target.mRadioLobby = Utils.findRequiredViewAsType(source, R.id.radioLobby, "field 'mRadioLobby'", RadioButton.class);
        target.mRadioProfile = Utils.findRequiredViewAsType(source, R.id.radioProfile, "field 'mRadioProfile'", RadioButton.class);
        target.mRadioRewards = Utils.findRequiredViewAsType(source, R.id.radioRewards, "field 'mRadioRewards'", RadioButton.class);
        target.mRadioPromotions = Utils.findRequiredViewAsType(source, R.id.radioPromotions, "field 'mRadioPromotions'", RadioButton.class);
        target.mRadioDeposit = Utils.findRequiredViewAsType(source, R.id.radioDeposit, "field 'mRadioDeposit'", RadioButton.class);
        // Each cashier pane is bound as a RelativeLayout. The three panes (deposit, withdraw,
        // transactions) are looked up independently, so each id must be present in the layout even
        // if the pane starts hidden.
        target.mLayoutCashierDeposit = Utils.findRequiredViewAsType(source, R.id.layoutCashierDeposit, "field 'mLayoutCashierDeposit'", RelativeLayout.class);
        target.mTextCashierMakeDeposit = Utils.findRequiredViewAsType(source, R.id.textDepositMakeDeposit, "field 'mTextCashierMakeDeposit'", TextView.class);
        target.mTextDepositAddPokerMoney = Utils.findRequiredViewAsType(source, R.id.textDepositAddPokerMoney, "field 'mTextDepositAddPokerMoney'", TextView.class);
        target.mTextDepositUserMoney = Utils.findRequiredViewAsType(source, R.id.textDepositUserMoney, "field 'mTextDepositUserMoney'", TextView.class);
        target.mTextDepositUserPokerMoney = Utils.findRequiredViewAsType(source, R.id.textDepositUserPokerMoney, "field 'mTextDepositUserPokerMoney'", TextView.class);
        target.mRadioWithdrawal = Utils.findRequiredViewAsType(source, R.id.radioWithdrawal, "field 'mRadioWithdrawal'", RadioButton.class);
        target.mLayoutCashierWithdraw = Utils.findRequiredViewAsType(source, R.id.layoutCashierWithdraw, "field 'mLayoutCashierWithdraw'", RelativeLayout.class);
        target.mTextUserWithdrawPokerChips = Utils.findRequiredViewAsType(source, R.id.textUserWithdrawPokerChips, "field 'mTextUserWithdrawPokerChips'", TextView.class);
        target.mTextWithdrawUserPocketBalance = Utils.findRequiredViewAsType(source, R.id.textWithdrawUserPocketBalance, "field 'mTextWithdrawUserPocketBalance'", TextView.class);
        target.mTextWithdrawWithdrawPocketBalance = Utils.findRequiredViewAsType(source, R.id.textWithdrawWithdrawPocketBalance, "field 'mTextWithdrawWithdrawPocketBalance'", TextView.class);
        target.mTextWithdrawTransferToPocketBalance = Utils.findRequiredViewAsType(source, R.id.textWithdrawTransferToPocketBalance, "field 'mTextWithdrawTransferToPocketBalance'", TextView.class);
        target.mRadioTransactions = Utils.findRequiredViewAsType(source, R.id.radioTransactions, "field 'mRadioTransactions'", RadioButton.class);
        target.mRecyclerViewTransactionsHistory = Utils.findRequiredViewAsType(source, R.id.recyclerViewTransactionsHistory, "field 'mRecyclerViewTransactionsHistory'", RecyclerView.class);
        target.mLayoutCashierTransactions = Utils.findRequiredViewAsType(source, R.id.layoutCashierTransactions, "field 'mLayoutCashierTransactions'", RelativeLayout.class);
        // The date label both fills mTextTransactionsDate and forwards clicks to
        // toggleCalendarTransactions. The field and the handler share the single view kept in
        // textTransactionsDateView.
        view = Utils.findRequiredView(source, R.id.textTransactionsDate, "field 'mTextTransactionsDate' and method 'toggleCalendarTransactions'");
        target.mTextTransactionsDate = Utils.castView(view, R.id.textTransactionsDate, "field 'mTextTransactionsDate'", TextView.class);
        textTransactionsDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCalendarTransactions();
            }
        });
        // For a RadioButton, Android's performClick updates the checked state before it calls the
        // click listener. So when toggleTransactionsFilterDeposit runs, isChecked already reports
        // the state after the tap.
        view = Utils.findRequiredView(source, R.id.radioTransactionsDeposit, "field 'mRadioTransactionsDeposit' and method 'toggleTransactionsFilterDeposit'");
        target.mRadioTransactionsDeposit = Utils.castView(view, R.id.radioTransactionsDeposit, "field 'mRadioTransactionsDeposit'", RadioButton.class);
        radioTransactionsDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleTransactionsFilterDeposit();
            }
        });
        // These handlers respond only to user clicks. Calling setChecked from code does not invoke
        // an OnClickListener, so changing one filter from inside another handler does not re-enter
        // these methods.
        view = Utils.findRequiredView(source, R.id.radioTransactionsWithdraw, "field 'mRadioTransactionsWithdraw' and method 'toggleTransactionsFilterWithdraw'");
        target.mRadioTransactionsWithdraw = Utils.castView(view, R.id.radioTransactionsWithdraw, "field 'mRadioTransactionsWithdraw'", RadioButton.class);
        radioTransactionsWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleTransactionsFilterWithdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioTransactionsBonus, "field 'mRadioTransactionsBonus' and method 'toggleTransactionsFilterBonus'");
        target.mRadioTransactionsBonus = Utils.castView(view, R.id.radioTransactionsBonus, "field 'mRadioTransactionsBonus'", RadioButton.class);
        radioTransactionsBonusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleTransactionsFilterBonus();
            }
        });
        // The four transaction filter radios each get their own listener and their own stored
        // view. They still share the debounce flag, so tapping two of them within one frame
        // delivers only the first.
        view = Utils.findRequiredView(source, R.id.radioTransactionsTDS, "field 'mRadioTransactionsTDS' and method 'toggleTransactionsFilterTDS'");
        target.mRadioTransactionsTDS = Utils.castView(view, R.id.radioTransactionsTDS, "field 'mRadioTransactionsTDS'", RadioButton.class);
        radioTransactionsTDSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleTransactionsFilterTDS();
            }
        });
        // The profile container is cast to ScrollView, so the layout must declare a ScrollView or
        // a subclass for this id.
        target.mLayoutUserProfile = Utils.findRequiredViewAsType(source, R.id.layoutUserProfile, "field 'mLayoutUserProfile'", ScrollView.class);
        // The edit link is both a field and a click source, and taps are forwarded to
        // openEditProfile on the target.
        view = Utils.findRequiredView(source, R.id.textEditUserProfile, "field 'mTextEditUserProfile' and method 'openEditProfile'");
        target.mTextEditUserProfile = Utils.castView(view, R.id.textEditUserProfile, "field 'mTextEditUserProfile'", TextView.class);
        textEditUserProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openEditProfile();
            }
        });
        target.mImageUserProfileDP = Utils.findRequiredViewAsType(source, R.id.imageUserProfileDP, "field 'mImageUserProfileDP'", ImageView.class);
        target.mTextUserProfileName = Utils.findRequiredViewAsType(source, R.id.textUserProfileName, "field 'mTextUserProfileName'", TextView.class);
        target.mTextUserProfileEmail = Utils.findRequiredViewAsType(source, R.id.textUserProfileEmail, "field 'mTextUserProfileEmail'", TextView.class);
        target.mTextUserProfileNumber = Utils.findRequiredViewAsType(source, R.id.textUserProfileNumber, "field 'mTextUserProfileNumber'", TextView.class);
        target.mTextUserProfilePokerMoney = Utils.findRequiredViewAsType(source, R.id.textUserProfilePokerMoney, "field 'mTextUserProfilePokerMoney'", TextView.class);
        target.mTextUserProfilePokerMoneyRedeemable = Utils.findRequiredViewAsType(source, R.id.textUserProfilePokerMoneyRedeemable, "field 'mTextUserProfilePokerMoneyRedeemable'", TextView.class);
        target.mTextUserProfilePokerMoneyBonusMoney = Utils.findRequiredViewAsType(source, R.id.textUserProfilePokerMoneyBonusMoney, "field 'mTextUserProfilePokerMoneyBonusMoney'", TextView.class);
        target.mTextUserProfileRealMoney = Utils.findRequiredViewAsType(source, R.id.textUserProfileRealMoney, "field 'mTextUserProfileRealMoney'", TextView.class);
        target.mTextUserProfilePocketCoins = Utils.findRequiredViewAsType(source, R.id.textUserProfilePocketCoins, "field 'mTextUserProfilePocketCoins'", TextView.class);
        // The two validation markers are bound with findRequiredView alone. Their target fields
        // take whatever view class the layout declares and must be typed as View.
        target.mViewValidateUserProfileEmail = Utils.findRequiredView(source, R.id.viewValidateUserProfileEmail, "field 'mViewValidateUserProfileEmail'");
        target.mViewValidateUserProfileNumber = Utils.findRequiredView(source, R.id.viewValidateUserProfileNumber, "field 'mViewValidateUserProfileNumber'");
        target.mTextKYCStatusUserProfile = Utils.findRequiredViewAsType(source, R.id.textKYCStatusUserProfile, "field 'mTextKYCStatusUserProfile'", TextView.class);
        // The referral value forwards to shareReferralCode, while the label below forwards to
        // openReferPage. The two views are separate click sources with separate stored references.
        view = Utils.findRequiredView(source, R.id.textProfileReferralCodeValue, "field 'mTextProfileReferralCodeValue' and method 'shareReferralCode'");
        target.mTextProfileReferralCodeValue = Utils.castView(view, R.id.textProfileReferralCodeValue, "field 'mTextProfileReferralCodeValue'", TextView.class);
        textProfileReferralCodeValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareReferralCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.textProfileReferralCode, "field 'mTextProfileReferralCode' and method 'openReferPage'");
        target.mTextProfileReferralCode = Utils.castView(view, R.id.textProfileReferralCode, "field 'mTextProfileReferralCode'", TextView.class);
        textProfileReferralCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openReferPage();
            }
        });
        // The whole cash-table filter container is clickable and forwards to hideFilterLayout.
        // Under Android's touch dispatch, a tap on a child that handles clicks itself is consumed
        // by that child and does not reach this listener.
        view = Utils.findRequiredView(source, R.id.filterLayoutCashTables, "field 'mCashTablesFilterLayout' and method 'hideFilterLayout'");
        target.mCashTablesFilterLayout = Utils.castView(view, R.id.filterLayoutCashTables, "field 'mCashTablesFilterLayout'", RelativeLayout.class);
        filterLayoutCashTablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideFilterLayout();
            }
        });
        // The tournament filter container gets a field but no listener from this class, unlike the
        // cash-table container just above.
        target.mTournamentsFilterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayoutTournaments, "field 'mTournamentsFilterLayout'", RelativeLayout.class);
        target.mLayoutVerifyEmailPopup = Utils.findRequiredViewAsType(source, R.id.layoutVerifyEmailPopup, "field 'mLayoutVerifyEmailPopup'", RelativeLayout.class);
        // CompoundButton flips the checked state before calling the click listener.
        // toggleCheckBoxAllMaxPlayers therefore sees the new value. Any change it makes to the
        // sibling boxes through setChecked will not trigger their click handlers.
        view = Utils.findRequiredView(source, R.id.checkBoxAllMaxPlayers, "field 'mCheckBoxAllMaxPlayers' and method 'toggleCheckBoxAllMaxPlayers'");
        target.mCheckBoxAllMaxPlayers = Utils.castView(view, R.id.checkBoxAllMaxPlayers, "field 'mCheckBoxAllMaxPlayers'", CheckBox.class);
        checkBoxAllMaxPlayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxAllMaxPlayers();
            }
        });
        // Each table-size box has its own handler rather than one shared method. This block, and
        // the two after it, must keep the field, the stored view and the handler name in step.
        view = Utils.findRequiredView(source, R.id.checkBox2MaxPlayers, "field 'mCheckBox2MaxPlayers' and method 'toggleCheckBox2MaxPlayers'");
        target.mCheckBox2MaxPlayers = Utils.castView(view, R.id.checkBox2MaxPlayers, "field 'mCheckBox2MaxPlayers'", CheckBox.class);
        checkBox2MaxPlayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBox2MaxPlayers();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBox6MaxPlayers, "field 'mCheckBox6MaxPlayers' and method 'toggleCheckBox6MaxPlayers'");
        target.mCheckBox6MaxPlayers = Utils.castView(view, R.id.checkBox6MaxPlayers, "field 'mCheckBox6MaxPlayers'", CheckBox.class);
        checkBox6MaxPlayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBox6MaxPlayers();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBox7to10MaxPlayers, "field 'mCheckBox7to10MaxPlayers' and method 'toggleCheckBox7to10MaxPlayers'");
        target.mCheckBox7to10MaxPlayers = Utils.castView(view, R.id.checkBox7to10MaxPlayers, "field 'mCheckBox7to10MaxPlayers'", CheckBox.class);
        checkBox7to10MaxPlayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBox7to10MaxPlayers();
            }
        });
        // The hide-empty and hide-full boxes are bound as fields only. No click handler from this
        // class runs when they are tapped.
        target.mCheckBoxEmptyHide = Utils.findRequiredViewAsType(source, R.id.checkBoxEmptyHide, "field 'mCheckBoxEmptyHide'", CheckBox.class);
        target.mCheckBoxFullHide = Utils.findRequiredViewAsType(source, R.id.checkBoxFullHide, "field 'mCheckBoxFullHide'", CheckBox.class);
        // The stakes group follows the same per-box pattern as the table-size group. There is one
        // stored view per box, so unbind has five separate listeners to clear for this group.
        view = Utils.findRequiredView(source, R.id.checkBoxAllStakes, "field 'mCheckBoxAllStakes' and method 'toggleCheckBoxAllStakes'");
        target.mCheckBoxAllStakes = Utils.castView(view, R.id.checkBoxAllStakes, "field 'mCheckBoxAllStakes'", CheckBox.class);
        checkBoxAllStakesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxAllStakes();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxMicroStakes, "field 'mCheckBoxMicroStakes' and method 'toggleCheckBoxMicroStakes'");
        target.mCheckBoxMicroStakes = Utils.castView(view, R.id.checkBoxMicroStakes, "field 'mCheckBoxMicroStakes'", CheckBox.class);
        checkBoxMicroStakesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxMicroStakes();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxLowStakes, "field 'mCheckBoxLowStakes' and method 'toggleCheckBoxLowStakes'");
        target.mCheckBoxLowStakes = Utils.castView(view, R.id.checkBoxLowStakes, "field 'mCheckBoxLowStakes'", CheckBox.class);
        checkBoxLowStakesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxLowStakes();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxMidStakes, "field 'mCheckBoxMidStakes' and method 'toggleCheckBoxMidStakes'");
        target.mCheckBoxMidStakes = Utils.castView(view, R.id.checkBoxMidStakes, "field 'mCheckBoxMidStakes'", CheckBox.class);
        checkBoxMidStakesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxMidStakes();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxHighStakes, "field 'mCheckBoxHighStakes' and method 'toggleCheckBoxHighStakes'");
        target.mCheckBoxHighStakes = Utils.castView(view, R.id.checkBoxHighStakes, "field 'mCheckBoxHighStakes'", CheckBox.class);
        checkBoxHighStakesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxHighStakes();
            }
        });
        // The handler name orders its words differently from the field name. The direct call must
        // match the activity's method exactly as declared.
        view = Utils.findRequiredView(source, R.id.checkBoxAllVariantsTournament, "field 'mCheckBoxAllVariantsTournament' and method 'toggleCheckBoxTournamentAllVariants'");
        target.mCheckBoxAllVariantsTournament = Utils.castView(view, R.id.checkBoxAllVariantsTournament, "field 'mCheckBoxAllVariantsTournament'", CheckBox.class);
        checkBoxAllVariantsTournamentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentAllVariants();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentRegular, "field 'mCheckBoxTournamentRegular' and method 'toggleCheckBoxTournamentRegular'");
        target.mCheckBoxTournamentRegular = Utils.castView(view, R.id.checkBoxTournamentRegular, "field 'mCheckBoxTournamentRegular'", CheckBox.class);
        checkBoxTournamentRegularView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentRegular();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentRebuy, "field 'mCheckBoxTournamentRebuy' and method 'toggleCheckBoxTournamentRebuy'");
        target.mCheckBoxTournamentRebuy = Utils.castView(view, R.id.checkBoxTournamentRebuy, "field 'mCheckBoxTournamentRebuy'", CheckBox.class);
        checkBoxTournamentRebuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentRebuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentReEntry, "field 'mCheckBoxTournamentReEntry' and method 'toggleCheckBoxTournamentReEntry'");
        target.mCheckBoxTournamentReEntry = Utils.castView(view, R.id.checkBoxTournamentReEntry, "field 'mCheckBoxTournamentReEntry'", CheckBox.class);
        checkBoxTournamentReEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentReEntry();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentSatellite, "field 'mCheckBoxTournamentSatellite' and method 'toggleCheckBoxTournamentSatellite'");
        target.mCheckBoxTournamentSatellite = Utils.castView(view, R.id.checkBoxTournamentSatellite, "field 'mCheckBoxTournamentSatellite'", CheckBox.class);
        checkBoxTournamentSatelliteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentSatellite();
            }
        });
        // The tournament status boxes start here. Every box in this group is looked up,
        // type-checked as a CheckBox and given its own debounced listener before the constructor
        // moves on.
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentAllStats, "field 'mCheckBoxTournamentAllStats' and method 'toggleCheckBoxTournamentAllStats'");
        target.mCheckBoxTournamentAllStats = Utils.castView(view, R.id.checkBoxTournamentAllStats, "field 'mCheckBoxTournamentAllStats'", CheckBox.class);
        checkBoxTournamentAllStatsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentAllStats();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentCompleted, "field 'mCheckBoxTournamentCompleted' and method 'toggleCheckBoxTournamentCompleted'");
        target.mCheckBoxTournamentCompleted = Utils.castView(view, R.id.checkBoxTournamentCompleted, "field 'mCheckBoxTournamentCompleted'", CheckBox.class);
        checkBoxTournamentCompletedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentCompleted();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentRunning, "field 'mCheckBoxTournamentRunning' and method 'toggleCheckBoxTournamentRunning'");
        target.mCheckBoxTournamentRunning = Utils.castView(view, R.id.checkBoxTournamentRunning, "field 'mCheckBoxTournamentRunning'", CheckBox.class);
        checkBoxTournamentRunningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentRunning();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentLateReg, "field 'mCheckBoxTournamentLateReg' and method 'toggleCheckBoxTournamentLateReg'");
        target.mCheckBoxTournamentLateReg = Utils.castView(view, R.id.checkBoxTournamentLateReg, "field 'mCheckBoxTournamentLateReg'", CheckBox.class);
        checkBoxTournamentLateRegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentLateReg();
            }
        });
        // Like every block in this file, this one throws if the id is missing. A layout that drops
        // a single status box stops the binding at this point.
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentAllRegistering, "field 'mCheckBoxTournamentAllRegistering' and method 'toggleCheckBoxTournamentAllRegistering'");
        target.mCheckBoxTournamentAllRegistering = Utils.castView(view, R.id.checkBoxTournamentAllRegistering, "field 'mCheckBoxTournamentAllRegistering'", CheckBox.class);
        checkBoxTournamentAllRegisteringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentAllRegistering();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentAnnounced, "field 'mCheckBoxTournamentAnnounced' and method 'toggleCheckBoxTournamentAnnounced'");
        target.mCheckBoxTournamentAnnounced = Utils.castView(view, R.id.checkBoxTournamentAnnounced, "field 'mCheckBoxTournamentAnnounced'", CheckBox.class);
        checkBoxTournamentAnnouncedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentAnnounced();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournamentUpcoming, "field 'mCheckBoxTournamentUpcoming' and method 'toggleCheckBoxTournamentUpcoming'");
        target.mCheckBoxTournamentUpcoming = Utils.castView(view, R.id.checkBoxTournamentUpcoming, "field 'mCheckBoxTournamentUpcoming'", CheckBox.class);
        checkBoxTournamentUpcomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournamentUpcoming();
            }
        });
        // The tournament table-size boxes mirror the cash-table group above, but use their own
        // ids, fields and handlers. The two groups do not affect each other at this level.
        view = Utils.findRequiredView(source, R.id.checkBoxAllMaxPlayersTournament, "field 'mCheckBoxAllMaxPlayersTournament' and method 'toggleCheckBoxAllMaxPlayersTournament'");
        target.mCheckBoxAllMaxPlayersTournament = Utils.castView(view, R.id.checkBoxAllMaxPlayersTournament, "field 'mCheckBoxAllMaxPlayersTournament'", CheckBox.class);
        checkBoxAllMaxPlayersTournamentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxAllMaxPlayersTournament();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournament7to10MaxPlayers, "field 'mCheckBoxTournament7to10MaxPlayers' and method 'toggleCheckBoxTournament7to10MaxPlayers'");
        target.mCheckBoxTournament7to10MaxPlayers = Utils.castView(view, R.id.checkBoxTournament7to10MaxPlayers, "field 'mCheckBoxTournament7to10MaxPlayers'", CheckBox.class);
        checkBoxTournament7to10MaxPlayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournament7to10MaxPlayers();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournament6MaxPlayers, "field 'mCheckBoxTournament6MaxPlayers' and method 'toggleCheckBoxTournament6MaxPlayers'");
        target.mCheckBoxTournament6MaxPlayers = Utils.castView(view, R.id.checkBoxTournament6MaxPlayers, "field 'mCheckBoxTournament6MaxPlayers'", CheckBox.class);
        checkBoxTournament6MaxPlayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournament6MaxPlayers();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxTournament2MaxPlayers, "field 'mCheckBoxTournament2MaxPlayers' and method 'toggleCheckBoxTournament2MaxPlayers'");
        target.mCheckBoxTournament2MaxPlayers = Utils.castView(view, R.id.checkBoxTournament2MaxPlayers, "field 'mCheckBoxTournament2MaxPlayers'", CheckBox.class);
        checkBoxTournament2MaxPlayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCheckBoxTournament2MaxPlayers();
            }
        });
        // This binding is for the method only. The view is not stored on the target, only in this
        // class's field, and the error text names just the method. The id is still required.
        view = Utils.findRequiredView(source, R.id.imageCloseVerifyEmailPopup, "method 'hideVerifyEmailPopup'");
        imageCloseVerifyEmailPopupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideVerifyEmailPopup();
            }
        });
        // The unsuffixed reset and done views forward to the cash-table filter methods. The ids
        // ending in 1 further down forward to the tournament filter methods.
        view = Utils.findRequiredView(source, R.id.textFilterReset, "method 'resetFiltersCashTables'");
        textFilterResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetFiltersCashTables();
            }
        });
        view = Utils.findRequiredView(source, R.id.textFilterDone, "method 'doneFiltersCashTables'");
        textFilterDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneFiltersCashTables();
            }
        });
        // The handler is called by the name it has on the target. Renaming the method there means
        // changing this call too.
        view = Utils.findRequiredView(source, R.id.textFilterReset1, "method 'resetFiltersTourrnaments'");
        textFilterReset1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetFiltersTourrnaments();
            }
        });
        view = Utils.findRequiredView(source, R.id.textFilterDone1, "method 'doneFiltersTournaments'");
        textFilterDone1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneFiltersTournaments();
            }
        });
        // Tapping the logo calls coolMode on the target. The logo view is reachable only through
        // imageLogoView, because it is not assigned to any target field.
        view = Utils.findRequiredView(source, R.id.imageLogo, "method 'coolMode'");
        imageLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.coolMode();
            }
        });
        // The close control for the interstitial banner gets only a listener. The banner image and
        // its container were bound to target fields earlier in this constructor.
        view = Utils.findRequiredView(source, R.id.imageCloseInterstitialBanner, "method 'closeInterstitialBanner'");
        imageCloseInterstitialBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeInterstitialBanner();
            }
        });
    }

    /**
     * Undoes the constructor's work in two passes: first it nulls the target's view fields, then
     * it detaches and drops every listener this class attached. It can run only once.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the last line of this method clears this.target. The
        // caller must therefore call unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this pass, any activity code that touches one of these fields gets a
        // NullPointerException instead of reaching a view that has been let go.
        target.mFabGameFilter = null;
        target.imageDP = null;
        target.mLayoutComingSoon = null;
        target.mTextLogout = null;
        target.mTextLobbyChipTopup = null;
        target.mGameTypesRecyclerView = null;
        target.mOpenedTablesRecyclerView = null;
        target.mGameFiltersRecyclerView = null;
        target.mWebView = null;
        target.mWebViewRedirect = null;
        target.mImageInterstitialBanner = null;
        target.mLayoutInterstitialBanner = null;
        target.mCashierScrollView = null;
        target.mGamesPager = null;
        target.mLayoutLoading = null;
        target.mShimmerLoading = null;
        target.mRadioCashier = null;
        target.mRadioLobby = null;
        target.mRadioProfile = null;
        target.mRadioRewards = null;
        target.mRadioPromotions = null;
        target.mRadioDeposit = null;
        target.mLayoutCashierDeposit = null;
        target.mTextCashierMakeDeposit = null;
        target.mTextDepositAddPokerMoney = null;
        target.mTextDepositUserMoney = null;
        target.mTextDepositUserPokerMoney = null;
        target.mRadioWithdrawal = null;
        target.mLayoutCashierWithdraw = null;
        target.mTextUserWithdrawPokerChips = null;
        target.mTextWithdrawUserPocketBalance = null;
        target.mTextWithdrawWithdrawPocketBalance = null;
        target.mTextWithdrawTransferToPocketBalance = null;
        target.mRadioTransactions = null;
        target.mRecyclerViewTransactionsHistory = null;
        target.mLayoutCashierTransactions = null;
        target.mTextTransactionsDate = null;
        target.mRadioTransactionsDeposit = null;
        target.mRadioTransactionsWithdraw = null;
        target.mRadioTransactionsBonus = null;
        target.mRadioTransactionsTDS = null;
        target.mLayoutUserProfile = null;
        target.mTextEditUserProfile = null;
        target.mImageUserProfileDP = null;
        target.mTextUserProfileName = null;
        target.mTextUserProfileEmail = null;
        target.mTextUserProfileNumber = null;
        target.mTextUserProfilePokerMoney = null;
        target.mTextUserProfilePokerMoneyRedeemable = null;
        target.mTextUserProfilePokerMoneyBonusMoney = null;
        target.mTextUserProfileRealMoney = null;
        target.mTextUserProfilePocketCoins = null;
        target.mTextKYCStatusUserProfile = null;
        target.mTextProfileReferralCodeValue = null;
        target.mTextProfileReferralCode = null;
        target.mCashTablesFilterLayout = null;
        target.mTournamentsFilterLayout = null;
        target.mLayoutVerifyEmailPopup = null;
        target.mCheckBoxAllMaxPlayers = null;
        target.mCheckBox2MaxPlayers = null;
        target.mCheckBox6MaxPlayers = null;
        target.mCheckBox7to10MaxPlayers = null;
        target.mCheckBoxEmptyHide = null;
        target.mCheckBoxFullHide = null;
        target.mCheckBoxAllStakes = null;
        target.mCheckBoxMicroStakes = null;
        target.mCheckBoxLowStakes = null;
        target.mCheckBoxMidStakes = null;
        target.mCheckBoxHighStakes = null;
        target.mCheckBoxAllVariantsTournament = null;
        target.mCheckBoxTournamentRegular = null;
        target.mCheckBoxTournamentRebuy = null;
        target.mCheckBoxTournamentReEntry = null;
        target.mCheckBoxTournamentSatellite = null;
        target.mCheckBoxTournamentAllStats = null;
        target.mCheckBoxTournamentCompleted = null;
        target.mCheckBoxTournamentRunning = null;
        target.mCheckBoxTournamentLateReg = null;
        target.mCheckBoxTournamentAllRegistering = null;
        target.mCheckBoxTournamentAnnounced = null;
        target.mCheckBoxTournamentUpcoming = null;
        target.mCheckBoxAllMaxPlayersTournament = null;
        target.mCheckBoxTournament7to10MaxPlayers = null;
        target.mCheckBoxTournament6MaxPlayers = null;
        target.mCheckBoxTournament2MaxPlayers = null;
        // The untyped target fields are cleared after the typed ones. Nothing in this method reads
        // them, so the order within this pass has no effect.
        target.mAddTopupIcon = null;
        target.mGoldChipIcon = null;
        target.mViewValidateUserProfileEmail = null;
        target.mViewValidateUserProfileNumber = null;
        // Removing the listener drops the anonymous class and, with it, that class's captured
        // reference to the activity. Otherwise the view would keep the activity reachable for as
        // long as the view itself stays alive.
        gameFilterFabView.setOnClickListener(null);
        // Each stored view is nulled right after its listener is removed, so this object no longer
        // holds any part of the view tree.
        gameFilterFabView = null;
        textLogoutView.setOnClickListener(null);
        textLogoutView = null;
        addTopupIconView.setOnClickListener(null);
        addTopupIconView = null;
        textTransactionsDateView.setOnClickListener(null);
        textTransactionsDateView = null;
        radioTransactionsDepositView.setOnClickListener(null);
        radioTransactionsDepositView = null;
        radioTransactionsWithdrawView.setOnClickListener(null);
        radioTransactionsWithdrawView = null;
        radioTransactionsBonusView.setOnClickListener(null);
        radioTransactionsBonusView = null;
        radioTransactionsTDSView.setOnClickListener(null);
        radioTransactionsTDSView = null;
        textEditUserProfileView.setOnClickListener(null);
        textEditUserProfileView = null;
        textProfileReferralCodeValueView.setOnClickListener(null);
        textProfileReferralCodeValueView = null;
        textProfileReferralCodeView.setOnClickListener(null);
        textProfileReferralCodeView = null;
        filterLayoutCashTablesView.setOnClickListener(null);
        filterLayoutCashTablesView = null;
        checkBoxAllMaxPlayersView.setOnClickListener(null);
        checkBoxAllMaxPlayersView = null;
        checkBox2MaxPlayersView.setOnClickListener(null);
        checkBox2MaxPlayersView = null;
        checkBox6MaxPlayersView.setOnClickListener(null);
        checkBox6MaxPlayersView = null;
        checkBox7to10MaxPlayersView.setOnClickListener(null);
        checkBox7to10MaxPlayersView = null;
        checkBoxAllStakesView.setOnClickListener(null);
        checkBoxAllStakesView = null;
        checkBoxMicroStakesView.setOnClickListener(null);
        checkBoxMicroStakesView = null;
        checkBoxLowStakesView.setOnClickListener(null);
        checkBoxLowStakesView = null;
        checkBoxMidStakesView.setOnClickListener(null);
        checkBoxMidStakesView = null;
        checkBoxHighStakesView.setOnClickListener(null);
        checkBoxHighStakesView = null;
        checkBoxAllVariantsTournamentView.setOnClickListener(null);
        checkBoxAllVariantsTournamentView = null;
        checkBoxTournamentRegularView.setOnClickListener(null);
        checkBoxTournamentRegularView = null;
        checkBoxTournamentRebuyView.setOnClickListener(null);
        checkBoxTournamentRebuyView = null;
        checkBoxTournamentReEntryView.setOnClickListener(null);
        checkBoxTournamentReEntryView = null;
        checkBoxTournamentSatelliteView.setOnClickListener(null);
        checkBoxTournamentSatelliteView = null;
        checkBoxTournamentAllStatsView.setOnClickListener(null);
        checkBoxTournamentAllStatsView = null;
        checkBoxTournamentCompletedView.setOnClickListener(null);
        checkBoxTournamentCompletedView = null;
        checkBoxTournamentRunningView.setOnClickListener(null);
        checkBoxTournamentRunningView = null;
        checkBoxTournamentLateRegView.setOnClickListener(null);
        checkBoxTournamentLateRegView = null;
        checkBoxTournamentAllRegisteringView.setOnClickListener(null);
        checkBoxTournamentAllRegisteringView = null;
        checkBoxTournamentAnnouncedView.setOnClickListener(null);
        checkBoxTournamentAnnouncedView = null;
        checkBoxTournamentUpcomingView.setOnClickListener(null);
        checkBoxTournamentUpcomingView = null;
        checkBoxAllMaxPlayersTournamentView.setOnClickListener(null);
        checkBoxAllMaxPlayersTournamentView = null;
        checkBoxTournament7to10MaxPlayersView.setOnClickListener(null);
        checkBoxTournament7to10MaxPlayersView = null;
        checkBoxTournament6MaxPlayersView.setOnClickListener(null);
        checkBoxTournament6MaxPlayersView = null;
        checkBoxTournament2MaxPlayersView.setOnClickListener(null);
        checkBoxTournament2MaxPlayersView = null;
        imageCloseVerifyEmailPopupView.setOnClickListener(null);
        imageCloseVerifyEmailPopupView = null;
        // The four filter action views are cleared in the same order they were bound, each
        // listener first and then the stored reference.
        textFilterResetView.setOnClickListener(null);
        textFilterResetView = null;
        textFilterDoneView.setOnClickListener(null);
        textFilterDoneView = null;
        textFilterReset1View.setOnClickListener(null);
        textFilterReset1View = null;
        textFilterDone1View.setOnClickListener(null);
        textFilterDone1View = null;
        imageLogoView.setOnClickListener(null);
        imageLogoView = null;
        imageCloseInterstitialBannerView.setOnClickListener(null);
        imageCloseInterstitialBannerView = null;
        // Clearing target comes last so the checks above could still reach it. It also arms the
        // guard that rejects a repeated unbind.
        this.target = null;
    }
}
