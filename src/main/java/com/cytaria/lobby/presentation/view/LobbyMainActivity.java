/*
 * Runs the lobby screen. onCreate binds views and wires the bottom tabs, the game type pager, the
 * game filters and the filter check boxes, then asks the injected presenter for the listing,
 * profile, balances and banner and binds the socket service. Listing data arrives from presenter
 * callbacks and from the lobby socket; both replace the stored lists and call publishListing,
 * which filters them through gameCodes and the check boxes and hands the result to the pager
 * adapter. The opened-tables strip follows onOpenedTablesSynced and blinks through BlinkObserver,
 * and socket callbacks that touch views move to the UI thread first. presenter must be injected
 * before setView, and pagerAdapter must exist before the socket service connects.
 */
package com.cytaria.lobby.presentation.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaria.AndroidLauncher;
import com.cytaria.BlinkObserver;
import com.cytaria.R;
import com.cytaria.admin.AdminSettingsActivity;
import com.cytaria.application.Pocket52App;
import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.StringHolderEntity;
import com.cytaria.lobby.entity.StringValueEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.lobby.presentation.base.LobbyMainPresenter;
import com.cytaria.lobby.presentation.view.adapter.GameFilterAdapter;
import com.cytaria.lobby.presentation.view.adapter.GameTypeAdapter;
import com.cytaria.lobby.presentation.view.adapter.MultipleTablesAdapter;
import com.cytaria.lobby.presentation.view.adapter.TablesPagerAdapter;
import com.cytaria.lobby.presentation.view.adapter.TransactionHistoryAdapter;
import com.cytaria.network.LobbyListener;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.SocketManager;
import com.cytaria.network.entity.cashier.DepositDataEntity;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;
import com.cytaria.network.entity.profile.ProfileEntity;
import com.cytaria.network.entity.profile.ProfileEntityDataProfile;
import com.cytaria.network.entity.profile.UserBalances;
import com.cytaria.onboarding.presentation.view.LoginActivity;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.profile.UserProfile;
import com.cytaria.session.SessionManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The lobby: cash tables and tournaments (from the listing, then live from the lobby socket) with
 * their filters, the cashier, the transaction history and the profile. The component fills
 * presenter on create.
 */
public class LobbyMainActivity extends AppCompatActivity implements LobbyMainPresenter.LobbyMainView, LobbyListener {

    private static final String TAG = LobbyMainActivity.class.getSimpleName();
    /** Taps on the logo that open the admin settings. */
    private static final int ADMIN_TAPS = 5;
    /**
     * Contexts that the Deposit transaction filter shows. Together with the withdraw and bonus
     * lists, these also define the TDS filter, which shows every context found in none of the
     * three.
     */
    private static final String[] DEPOSIT_CONTEXTS = {"user_deposit", "transfer_to_poker_wallet"};
    private static final String[] WITHDRAW_CONTEXTS = {"user_payout", "transfer_poker_earnings"};
    private static final String[] BONUS_CONTEXTS = {"internal_credit", "promo_bonus", "kyc2_bonus"};
    /** Game type codes of the game filters (All, NLH, PLO, PLO 5); "" takes every game. */
    private static final String[][] GAME_FILTER_CODES = {{""}, {"texas_holdem"}, {"plo", "pot_limit_omaha"}, {"pot_limit_omaha_5"}};

    /**
     * Filled by the injected component in onCreate. Every request below goes through it, and it
     * answers through the LobbyMainView methods.
     */
    LobbyMainPresenter presenter;

    ImageView mFabGameFilter;
    ImageView imageDP;
    ConstraintLayout mLayoutComingSoon;
    TextView mTextLogout;
    View mAddTopupIcon;
    View mGoldChipIcon;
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
    View mViewValidateUserProfileEmail;
    View mViewValidateUserProfileNumber;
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

    private Unbinder unbinder;
    private TablesPagerAdapter pagerAdapter;
    private SocketManager socketManager;
    /**
     * Replaced as a whole by showCashTables or onSyncListing. publishListing reads it and also
     * sets each table's rebuy flag from openedTables.
     */
    private ArrayList<CashTableEntity> cashTables = new ArrayList<>();
    private ArrayList<TournamentGameEntity> tournaments = new ArrayList<>();
    /**
     * Titles of the tables that the server reports as open for the player, with an empty entry
     * removed. It is matched against table titles and against opened profile names.
     */
    private List<String> openedTables = new ArrayList<>();
    /**
     * The list that openedTablesAdapter is built over, so the strip shows what it holds.
     */
    private final List<UserProfile> openedProfiles = new ArrayList<>();
    private MultipleTablesAdapter openedTablesAdapter;
    /** The tables where it is the player's turn blink in the opened tables strip. */
    private final Observer blinkObserver = new Observer() {
        @Override
        public void update(Observable observable, Object arg) {
            // Copies the blinking names into a new set before handing them on, so the adapter
            // never holds BlinkObserver's own collection.
            openedTablesAdapter.updateBlinkingNames(new HashSet<>(BlinkObserver.blinking));
        }
    };
    /**
     * Codes of the game filter tapped last. It starts on the All entry, whose empty code lets
     * every game pass isGame.
     */
    private String[] gameCodes = GAME_FILTER_CODES[0];
    private ArrayList<TransactionHistory> transactions = new ArrayList<>();
    /**
     * The transaction type radio currently applied, or null for every type.
     */
    private RadioButton transactionsFilter;
    /**
     * Logo taps counted toward ADMIN_TAPS; the count is reset only when it reaches ADMIN_TAPS.
     */
    private int logoTaps;

    private final ServiceConnection socketConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs after bindService in onCreate, so pagerAdapter already exists. The pages get
            // the manager before the lobby socket starts calling back into this activity.
            socketManager = ((SocketManager.LocalBinder) service).getService();
            pagerAdapter.setSocketManager(socketManager);
            socketManager.startLobbySocket(ServerUrls.baseUrl, AppPreferences.getInstance().getAuthToken(), LobbyMainActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so that openTable, openLogin and onDestroy skip the manager while the
            // service is gone.
            socketManager = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobby_main);
        // Binding comes first, then injection fills presenter. setView must follow the injection,
        // or presenter is still null.
        unbinder = ButterKnife.bind(this);
        Pocket52App.getInstance().getComponent().injectLobbyMainActivity(this);
        presenter.setView(this);

        // Created before the service is bound, because onServiceConnected hands the socket manager
        // to it.
        pagerAdapter = new TablesPagerAdapter(getSupportFragmentManager(), null);
        mGamesPager.setAdapter(pagerAdapter);
        ArrayList<StringValueEntity> gameTypes = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.lobby_game_types)) {
            gameTypes.add(new StringValueEntity(name));
        }
        // The type strip and the pager stay in step both ways: a page change selects the strip
        // entry, and a strip tap moves the pager.
        final GameTypeAdapter gameTypeAdapter = new GameTypeAdapter(gameTypes, this, 0);
        mGamesPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                gameTypeAdapter.setSelectedIndex(position);
                gameTypeAdapter.notifyDataSetChanged();
                // pages made after the last listing get it too
                publishListing();
            }
        });
        gameTypeAdapter.setGameTypeClickListener(new GameTypeAdapter.OnGameTypeClickListener() {
            @Override
            public void onGameTypeClick(View view, int position, StringValueEntity statusEntity) {
                mGamesPager.setCurrentItem(position);
            }
        });
        mGameTypesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGameTypesRecyclerView.setAdapter(gameTypeAdapter);
        ArrayList<StringHolderEntity> gameFilters = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.lobby_game_filters)) {
            gameFilters.add(new StringHolderEntity(name));
        }
        GameFilterAdapter gameFilterAdapter = new GameFilterAdapter(gameFilters, this, 0);
        gameFilterAdapter.setFilterClickListener(new GameFilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(View view, int position, StringHolderEntity statusEntity) {
                // The tapped position indexes GAME_FILTER_CODES directly, so lobby_game_filters
                // must list its entries in the same four-slot order. For example, position 2 keeps
                // both Omaha codes.
                gameCodes = GAME_FILTER_CODES[position];
                publishListing();
            }
        });
        mGameFiltersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGameFiltersRecyclerView.setAdapter(gameFilterAdapter);
        openedTablesAdapter = new MultipleTablesAdapter(openedProfiles, this, -1);
        openedTablesAdapter.setTableClickListener(new MultipleTablesAdapter.OnTableClickListener() {
            @Override
            public void onTableClick(View view, int position, String tableName) {
                openTable(tableName);
            }
        });
        mOpenedTablesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mOpenedTablesRecyclerView.setAdapter(openedTablesAdapter);
        // Removed again in onDestroy, so the observer does not outlive the activity.
        BlinkObserver.getInstance().addObserver(blinkObserver);
        mRecyclerViewTransactionsHistory.setLayoutManager(new LinearLayoutManager(this));

        // One listener serves every tab radio. Each change redraws the sections, and the first
        // time Transactions is checked with nothing loaded, it loads the range from thirty days
        // back to today.
        CompoundButton.OnCheckedChangeListener sections = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                showSections();
                if (checked && button == mRadioTransactions && transactions.isEmpty()) {
                    Calendar from = Calendar.getInstance();
                    from.add(Calendar.DAY_OF_MONTH, -30);
                    loadTransactions(from, Calendar.getInstance());
                }
            }
        };
        for (RadioButton radio : new RadioButton[]{mRadioLobby, mRadioCashier, mRadioProfile, mRadioRewards, mRadioPromotions,
                mRadioDeposit, mRadioWithdrawal, mRadioTransactions}) {
            radio.setOnCheckedChangeListener(sections);
        }
        mTextCashierMakeDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                askAmount(mTextCashierMakeDeposit.getText(), new AmountListener() {
                    @Override
                    public void onAmount(int amount) {
                        // The answer comes back to showDepositData, which opens the payment page,
                        // or to showDepositError.
                        presenter.loadDeposit(amount, "");
                    }
                });
            }
        });
        mTextDepositAddPokerMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                askAmount(mTextDepositAddPokerMoney.getText(), new AmountListener() {
                    @Override
                    public void onAmount(int amount) {
                        presenter.loadPokerMoney(amount);
                    }
                });
            }
        });
        mTextWithdrawWithdrawPocketBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                askAmount(mTextWithdrawWithdrawPocketBalance.getText(), new AmountListener() {
                    @Override
                    public void onAmount(int amount) {
                        presenter.loadWithdrawMoney(amount);
                    }
                });
            }
        });
        mTextWithdrawTransferToPocketBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No amount is asked here. The presenter first fetches the earnings, and
                // showEarnings asks for confirmation before any transfer.
                presenter.loadEarnings();
            }
        });
        // A plain WebViewClient keeps links from the profile and refer pages inside this view
        // instead of handing them to another app.
        mWebViewRedirect.setWebViewClient(new WebViewClient());
        // Applies the initial radio states once, since the listener runs only on later changes.
        showSections();

        // Start-up loads, each answered through one of the view's show methods.
        presenter.startTokenRefresh();
        presenter.clearNetworkCache();
        presenter.loadGameListing();
        presenter.loadProfile();
        presenter.loadInterstitialBanner();
        Intent sockets = new Intent(this, SocketManager.class);
        // Started as well as bound, so the unbind in onDestroy alone does not end the service. Its
        // sockets are shut down explicitly when the lobby finishes or the user logs out.
        startService(sockets);
        bindService(sockets, socketConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with sessionInactive in onPause, so the session manager knows while the lobby is
        // in front.
        SessionManager.getInstance().sessionActive();
        // The idle logout clears the session while the app is away: back to the login then.
        if (AppPreferences.getInstance().isLoggedOut()) {
            openLogin();
        } else { // the balances anew each time the lobby shows: money moves at the tables and in the tournament lobby
            presenter.loadUserBalances();
        }
    }

    @Override
    protected void onPause() {
        SessionManager.getInstance().sessionInactive();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BlinkObserver.getInstance().deleteObserver(blinkObserver);
        // leaving the lobby leaves the native app: its sockets go with it
        if (isFinishing() && socketManager != null) {
            socketManager.shutdown();
        }
        presenter.releaseResources();
        // Unbound on every destroy, including a configuration change. The socket shutdown above
        // happens only when the activity is finishing.
        unbindService(socketConnection);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the first visible overlay in this order, one per press. For example, with a
        // payment page and a filter panel both visible, the payment page closes first. The
        // activity's own back runs only when none of them is visible.
        for (View layer : new View[]{mWebView, mWebViewRedirect, mCashTablesFilterLayout, mTournamentsFilterLayout,
                mLayoutInterstitialBanner, mLayoutVerifyEmailPopup}) {
            if (layer.getVisibility() == View.VISIBLE) {
                layer.setVisibility(View.GONE);
                return;
            }
        }
        super.onBackPressed();
    }

    /** Shows the part of the screen that the bottom tabs and the cashier's tabs select. */
    private void showSections() {
        ((View) mGamesPager.getParent()).setVisibility(mRadioLobby.isChecked() ? View.VISIBLE : View.GONE);
        // The filter button shows only with the games pager, the one place its panels apply.
        mFabGameFilter.setVisibility(mRadioLobby.isChecked() ? View.VISIBLE : View.GONE);
        mCashierScrollView.setVisibility(mRadioCashier.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutUserProfile.setVisibility(mRadioProfile.isChecked() ? View.VISIBLE : View.GONE);
        // Rewards and Promotions share the coming-soon layout.
        mLayoutComingSoon.setVisibility(mRadioRewards.isChecked() || mRadioPromotions.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutCashierDeposit.setVisibility(mRadioDeposit.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutCashierWithdraw.setVisibility(mRadioWithdrawal.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutCashierTransactions.setVisibility(mRadioTransactions.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void message(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private interface AmountListener {
        void onAmount(int amount);
    }

    /** Asks for a whole amount in rupees. */
    private void askAmount(CharSequence title, final AmountListener listener) {
        // Number-only input. An empty entry, a non-numeric entry or one too large for an int makes
        // parseInt throw, which shows the hint text with a question mark instead of calling the
        // listener.
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(R.string.lobby_amount);
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton(R.string.lobby_done, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        try {
                            listener.onAmount(Integer.parseInt(input.getText().toString().trim()));
                        } catch (NumberFormatException e) {
                            message(getString(R.string.lobby_amount) + "?");
                        }
                    }
                }).setNegativeButton(R.string.lobby_cancel, null).show();
    }

    // ---- listing, filters and the opened tables ----

    private boolean isGame(String code) {
        // A code matches when the filter entry is empty (All), equal to the code, or, for
        // texas_holdem only, contained in it. So a code holding texas_holdem plus a suffix still
        // counts as NLH, while PLO codes must match exactly. A null code matches only the All
        // entry.
        for (String each : gameCodes) {
            if (each.isEmpty() || each.equals(code) || (each.equals("texas_holdem") && code != null && code.contains(each))) {
                return true;
            }
        }
        return false;
    }

    /** True when the group's All box is checked or a checked box of the group matches. */
    private static boolean allows(CheckBox all, CheckBox[] boxes, boolean... matches) {
        // When All is unchecked, the individual boxes decide.
        return all.isChecked() || checked(boxes, matches);
    }

    /** True when a checked box of the group matches. */
    private static boolean checked(CheckBox[] boxes, boolean... matches) {
        // matches is read by the same index as boxes, so each call must pass one condition per box
        // in the same order. Fewer conditions would run past the end of matches.
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isChecked() && matches[i]) {
                return true;
            }
        }
        return false;
    }

    /** Sends the listing, through the game filter and the filter boxes, to the pages. */
    private void publishListing() {
        ArrayList<CashTableEntity> shownTables = new ArrayList<>();
        for (CashTableEntity table : cashTables) {
            int seats = table.getMaxPlayers();
            float bigBlind = table.getBigBlind();
            // Flags each table the player has open, before filtering, so hidden tables carry the
            // flag too.
            table.setRebuyAllowed(openedTables.contains(table.getTitle()));
            // A table must pass the game filter, both box groups and both hide boxes. Seats split
            // as up to 2, 3 to 6 and above 6; big blinds as below 10, 10 to below 50, 50 to below
            // 200, and 200 up. For example, a 6-seat table with a big blind of 25 needs All or 6
            // Max checked, and also All or Low. Full means the player count has reached the seat
            // count.
            if (isGame(table.getTableCode())
                    && allows(mCheckBoxAllMaxPlayers, new CheckBox[]{mCheckBox2MaxPlayers, mCheckBox6MaxPlayers, mCheckBox7to10MaxPlayers},
                    seats <= 2, seats > 2 && seats <= 6, seats > 6)
                    && allows(mCheckBoxAllStakes, new CheckBox[]{mCheckBoxMicroStakes, mCheckBoxLowStakes, mCheckBoxMidStakes, mCheckBoxHighStakes},
                    bigBlind < 10, bigBlind >= 10 && bigBlind < 50, bigBlind >= 50 && bigBlind < 200, bigBlind >= 200)
                    && !(mCheckBoxEmptyHide.isChecked() && table.getPlayerCount() == 0)
                    && !(mCheckBoxFullHide.isChecked() && table.getPlayerCount() >= seats)) {
                shownTables.add(table);
            }
        }
        ArrayList<TournamentGameEntity> shownTournaments = new ArrayList<>();
        for (TournamentGameEntity tournament : tournaments) {
            // Both values go through String.valueOf, so a null becomes the text null and matches
            // none of the boxes below.
            String entry = String.valueOf(tournament.getEndTime());
            String state = String.valueOf(tournament.getScheduledAt());
            int seats = tournament.getSeatsPerTable();
            // The state test passes when both All state boxes are checked, or when a checked box
            // in either state group matches. Completed also takes canceled and aborted, and
            // Upcoming takes registering. For example, with only Running checked, a
            // late_registration tournament is hidden. Seats here split as above 6, 3 to 6 and up
            // to 2, following this group's box order.
            if (isGame(tournament.getGameType())
                    && allows(mCheckBoxAllVariantsTournament, new CheckBox[]{mCheckBoxTournamentRegular, mCheckBoxTournamentRebuy,
                            mCheckBoxTournamentReEntry, mCheckBoxTournamentSatellite},
                    entry.equals("freeze_out"), entry.startsWith("re_buy"), entry.equals("re_entry"),
                    String.valueOf(tournament.getTournamentType()).contains("satellite"))
                    && (mCheckBoxTournamentAllStats.isChecked() && mCheckBoxTournamentAllRegistering.isChecked() // the state boxes checked in either group
                    || checked(new CheckBox[]{mCheckBoxTournamentCompleted, mCheckBoxTournamentRunning, mCheckBoxTournamentLateReg},
                    state.equals("completed") || state.equals("canceled") || state.equals("aborted"), state.equals("running"),
                    state.equals("late_registration"))
                    || checked(new CheckBox[]{mCheckBoxTournamentAnnounced, mCheckBoxTournamentUpcoming},
                    state.equals("announced"), state.equals("registering")))
                    && allows(mCheckBoxAllMaxPlayersTournament, new CheckBox[]{mCheckBoxTournament7to10MaxPlayers,
                            mCheckBoxTournament6MaxPlayers, mCheckBoxTournament2MaxPlayers},
                    seats > 6, seats > 2 && seats <= 6, seats <= 2)) {
                shownTournaments.add(tournament);
            }
        }
        // Every publish sends both lists, so any filter change redraws cash tables and tournaments
        // together.
        pagerAdapter.updateCashTables(shownTables);
        pagerAdapter.updateTournaments(shownTournaments);
    }

    /**
     * A group of check boxes headed by an All box: checking All clears the others, checking
     * another clears All, and All comes back when none is left.
     */
    private void toggleGroup(CheckBox tapped, CheckBox all, CheckBox... others) {
        // For example, with All checked, tapping 2 Max clears All; unchecking 2 Max again leaves
        // no box checked, so All comes back. Unchecking All itself while no other box is checked
        // is undone by the final step.
        if (tapped == all && all.isChecked()) {
            for (CheckBox other : others) {
                other.setChecked(false);
            }
        } else if (tapped != all && tapped.isChecked()) {
            all.setChecked(false);
        }
        for (CheckBox other : others) {
            if (other.isChecked()) {
                return;
            }
        }
        all.setChecked(true);
    }

    private void toggleMaxPlayers(CheckBox tapped) {
        toggleGroup(tapped, mCheckBoxAllMaxPlayers, mCheckBox2MaxPlayers, mCheckBox6MaxPlayers, mCheckBox7to10MaxPlayers);
    }

    private void toggleStakes(CheckBox tapped) {
        toggleGroup(tapped, mCheckBoxAllStakes, mCheckBoxMicroStakes, mCheckBoxLowStakes, mCheckBoxMidStakes, mCheckBoxHighStakes);
    }

    private void toggleVariants(CheckBox tapped) {
        toggleGroup(tapped, mCheckBoxAllVariantsTournament, mCheckBoxTournamentRegular, mCheckBoxTournamentRebuy,
                mCheckBoxTournamentReEntry, mCheckBoxTournamentSatellite);
    }

    private void toggleStates(CheckBox tapped) {
        toggleGroup(tapped, mCheckBoxTournamentAllStats, mCheckBoxTournamentCompleted, mCheckBoxTournamentRunning, mCheckBoxTournamentLateReg);
    }

    private void toggleRegistering(CheckBox tapped) {
        toggleGroup(tapped, mCheckBoxTournamentAllRegistering, mCheckBoxTournamentAnnounced, mCheckBoxTournamentUpcoming);
    }

    private void toggleTournamentSeats(CheckBox tapped) {
        toggleGroup(tapped, mCheckBoxAllMaxPlayersTournament, mCheckBoxTournament7to10MaxPlayers, mCheckBoxTournament6MaxPlayers,
                mCheckBoxTournament2MaxPlayers);
    }

    void toggleFilters() {
        // Page 1 of the pager is taken as the tournaments page, and any other page toggles the
        // cash table panel.
        RelativeLayout filters = mGamesPager.getCurrentItem() == 1 ? mTournamentsFilterLayout : mCashTablesFilterLayout;
        filters.setVisibility(filters.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void hideFilterLayout() {
        mCashTablesFilterLayout.setVisibility(View.GONE);
    }

    void toggleCheckBoxAllMaxPlayers() {
        toggleMaxPlayers(mCheckBoxAllMaxPlayers);
    }

    void toggleCheckBox2MaxPlayers() {
        toggleMaxPlayers(mCheckBox2MaxPlayers);
    }

    void toggleCheckBox6MaxPlayers() {
        toggleMaxPlayers(mCheckBox6MaxPlayers);
    }

    void toggleCheckBox7to10MaxPlayers() {
        toggleMaxPlayers(mCheckBox7to10MaxPlayers);
    }

    void toggleCheckBoxAllStakes() {
        toggleStakes(mCheckBoxAllStakes);
    }

    void toggleCheckBoxMicroStakes() {
        toggleStakes(mCheckBoxMicroStakes);
    }

    void toggleCheckBoxLowStakes() {
        toggleStakes(mCheckBoxLowStakes);
    }

    void toggleCheckBoxMidStakes() {
        toggleStakes(mCheckBoxMidStakes);
    }

    void toggleCheckBoxHighStakes() {
        toggleStakes(mCheckBoxHighStakes);
    }

    void toggleCheckBoxTournamentAllVariants() {
        toggleVariants(mCheckBoxAllVariantsTournament);
    }

    void toggleCheckBoxTournamentRegular() {
        toggleVariants(mCheckBoxTournamentRegular);
    }

    void toggleCheckBoxTournamentRebuy() {
        toggleVariants(mCheckBoxTournamentRebuy);
    }

    void toggleCheckBoxTournamentReEntry() {
        toggleVariants(mCheckBoxTournamentReEntry);
    }

    void toggleCheckBoxTournamentSatellite() {
        toggleVariants(mCheckBoxTournamentSatellite);
    }

    void toggleCheckBoxTournamentAllStats() {
        toggleStates(mCheckBoxTournamentAllStats);
    }

    void toggleCheckBoxTournamentCompleted() {
        toggleStates(mCheckBoxTournamentCompleted);
    }

    void toggleCheckBoxTournamentRunning() {
        toggleStates(mCheckBoxTournamentRunning);
    }

    void toggleCheckBoxTournamentLateReg() {
        toggleStates(mCheckBoxTournamentLateReg);
    }

    void toggleCheckBoxTournamentAllRegistering() {
        toggleRegistering(mCheckBoxTournamentAllRegistering);
    }

    void toggleCheckBoxTournamentAnnounced() {
        toggleRegistering(mCheckBoxTournamentAnnounced);
    }

    void toggleCheckBoxTournamentUpcoming() {
        toggleRegistering(mCheckBoxTournamentUpcoming);
    }

    void toggleCheckBoxAllMaxPlayersTournament() {
        toggleTournamentSeats(mCheckBoxAllMaxPlayersTournament);
    }

    void toggleCheckBoxTournament7to10MaxPlayers() {
        toggleTournamentSeats(mCheckBoxTournament7to10MaxPlayers);
    }

    void toggleCheckBoxTournament6MaxPlayers() {
        toggleTournamentSeats(mCheckBoxTournament6MaxPlayers);
    }

    void toggleCheckBoxTournament2MaxPlayers() {
        toggleTournamentSeats(mCheckBoxTournament2MaxPlayers);
    }

    void resetFiltersCashTables() {
        // Returns both groups to All and clears the hide boxes, then redraws the listing at once.
        for (CheckBox box : new CheckBox[]{mCheckBoxAllMaxPlayers, mCheckBoxAllStakes}) {
            box.setChecked(true);
        }
        for (CheckBox box : new CheckBox[]{mCheckBox2MaxPlayers, mCheckBox6MaxPlayers, mCheckBox7to10MaxPlayers, mCheckBoxEmptyHide,
                mCheckBoxFullHide, mCheckBoxMicroStakes, mCheckBoxLowStakes, mCheckBoxMidStakes, mCheckBoxHighStakes}) {
            box.setChecked(false);
        }
        publishListing();
    }

    void doneFiltersCashTables() {
        mCashTablesFilterLayout.setVisibility(View.GONE);
        publishListing();
    }

    void resetFiltersTourrnaments() {
        // Turns on all four All boxes and turns off every specific box, so tournaments are
        // filtered only by the game filter.
        for (CheckBox box : new CheckBox[]{mCheckBoxAllVariantsTournament, mCheckBoxTournamentAllStats, mCheckBoxTournamentAllRegistering,
                mCheckBoxAllMaxPlayersTournament}) {
            box.setChecked(true);
        }
        for (CheckBox box : new CheckBox[]{mCheckBoxTournamentRegular, mCheckBoxTournamentRebuy, mCheckBoxTournamentReEntry,
                mCheckBoxTournamentSatellite, mCheckBoxTournamentCompleted, mCheckBoxTournamentRunning, mCheckBoxTournamentLateReg,
                mCheckBoxTournamentAnnounced, mCheckBoxTournamentUpcoming, mCheckBoxTournament7to10MaxPlayers,
                mCheckBoxTournament6MaxPlayers, mCheckBoxTournament2MaxPlayers}) {
            box.setChecked(false);
        }
        publishListing();
    }

    void doneFiltersTournaments() {
        mTournamentsFilterLayout.setVisibility(View.GONE);
        publishListing();
    }

    @Override
    public void showCashTables(ArrayList<CashTableEntity> cashTables) {
        // The presenter's list replaces whatever the socket last synced, and onSyncListing does
        // the same the other way round.
        this.cashTables = cashTables;
        publishListing();
    }

    @Override
    public void showTournaments(ArrayList<TournamentGameEntity> tournaments) {
        this.tournaments = tournaments;
        publishListing();
    }

    @Override
    public void showCashTablesError(String error) {
        message(error);
    }

    @Override
    public void showGameListingError(String error) {
        LogHelper.log(TAG, "showGameListingError: " + error);
    }

    @Override
    public void onConnected() {
        LogHelper.log(TAG, "lobby socket connected");
    }

    @Override
    public void onDisconnected() {
        LogHelper.log(TAG, "lobby socket disconnected");
    }

    @Override
    public void onReconnecting() {
        LogHelper.log(TAG, "lobby socket reconnecting");
    }

    @Override
    public void onTerminated() {
        // A terminated socket logs the user out on the UI thread, because logOut opens the login
        // activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logOut();
            }
        });
    }

    @Override
    public void onKillReason(final String reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown as a toast, while onKilled then handles the logout.
                message(reason);
            }
        });
    }

    @Override
    public void onKilled() {
        // Handled the same as a termination.
        onTerminated();
    }

    @Override
    public void onSyncListing(final GameListingEntity gameListingEntity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both lists are replaced from the synced listing before a single publish.
                cashTables = gameListingEntity.getCashTables();
                tournaments = gameListingEntity.getTournaments();
                publishListing();
            }
        });
    }

    @Override
    public void onOpenedTablesSynced(final List<String> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openedTables = new ArrayList<>(data);
                // Drops one empty entry, so it never becomes a strip profile or matches a table
                // title.
                openedTables.remove("");
                publishListing();
                // publishListing runs first so the rebuy flags follow the new list, then the strip
                // is brought in line.
                showOpenedTables();
            }
        });
    }

    private CashTableEntity findTable(String id) {
        for (CashTableEntity table : cashTables) {
            // Looks tables up by title, the same text used as the table id in the opened list. It
            // returns null when the table is not in the current listing.
            if (table.getTitle().equals(id)) {
                return table;
            }
        }
        return null;
    }

    /** The strip follows the server's list of the tables the player has open. */
    private void showOpenedTables() {
        // Iterates a copy because removeTable works on openedProfiles, the list the adapter
        // shares.
        for (UserProfile shown : new ArrayList<>(openedProfiles)) {
            if (!openedTables.contains(shown.getName())) {
                openedTablesAdapter.removeTable(shown);
            }
        }
        for (String id : openedTables) {
            boolean shown = false;
            for (UserProfile profile : openedProfiles) {
                shown |= profile.getName().equals(id);
            }
            if (!shown) {
                CashTableEntity table = findTable(id);
                // A table missing from the listing still gets a strip entry, with 9 seats and its
                // id as the display name.
                UserProfile profile = new UserProfile(id, table == null ? 9 : table.getMaxPlayers());
                profile.setDisplayName(table == null ? id : table.getSubtitle());
                profile.setTableName(profile.getDisplayName());
                openedTablesAdapter.addTable(profile);
            }
        }
    }

    /** Back to an open table, as the cash tables list opens one. */
    private void openTable(String id) {
        // The table is null when it is not in the listing, and the launcher then gets only the id
        // and mode extras.
        CashTableEntity table = findTable(id);
        if (socketManager != null) {
            // Skipped while the socket service is not bound.
            socketManager.addTable(id);
        }
        Intent intent = new Intent(this, AndroidLauncher.class);
        intent.putExtra("openTableMode", "openTableModeSingle");
        intent.putExtra("event", "onSocketRegistered");
        intent.putExtra("socketId", id);
        if (table != null) {
            intent.putExtra("tableName", table.getSubtitle());
            intent.putExtra("anon", table.isOpen());
            intent.putExtra("gameType", table.getTableCode());
            intent.putExtra("maxSeats", table.getMaxPlayers());
        }
        startActivity(intent);
    }

    @Override
    public void onPlayingTablesChanged(HashSet<String> playingTables) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The playing set itself is not used; the listing is only redrawn.
                publishListing();
            }
        });
    }

    // ---- cashier ----

    void addTopup() {
        // Checking both radios goes through the section listener, so the cashier and its deposit
        // panel both show.
        mRadioCashier.setChecked(true);
        mRadioDeposit.setChecked(true);
    }

    @Override
    public void showUserBalances(UserBalances userBalances) {
        // The deposit, withdraw and profile texts are all rebuilt from one UserBalances, so every
        // caller below refreshes them together.
        mTextLobbyChipTopup.setText(userBalances.getPokerMoneyTotal());
        mTextDepositUserMoney.setText("User money: " + userBalances.getUserMoneyReal());
        mTextDepositUserPokerMoney.setText("Poker money: " + userBalances.getPokerMoneyTotal());
        mTextUserWithdrawPokerChips.setText("Poker money: " + userBalances.getPokerMoneyReal());
        mTextWithdrawUserPocketBalance.setText("User money: " + userBalances.getUserMoneyReal());
        mTextUserProfilePokerMoney.setText("Poker money: " + userBalances.getPokerMoneyTotal());
        mTextUserProfilePokerMoneyRedeemable.setText("Redeemable: " + userBalances.getPokerMoneyReal());
        mTextUserProfilePokerMoneyBonusMoney.setText("Bonus: " + userBalances.getPokerMoneyBonus());
        mTextUserProfileRealMoney.setText("User money: " + userBalances.getUserMoneyReal());
        mTextUserProfilePocketCoins.setText("Pocket coins: " + userBalances.getPocketCoins());
    }

    @Override
    public void showUserBalancesError(String error) {
        message(error);
    }

    @Override
    public void showDepositData(final DepositDataEntity data) {
        // Each deposit installs a new client, so the notify check uses the current order's url and
        // id.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The payment page comes back to the notify url: then the order's status tells.
                if (url.startsWith(data.getNotifyUrl())) {
                    mWebView.setVisibility(View.GONE);
                    presenter.loadDepositStatus(data.getOrderId());
                    return true;
                }
                // Any other url loads inside the web view.
                return false;
            }
        });
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(data.getUrl());
    }

    @Override
    public void showDepositError(String error) {
        message(error);
    }

    @Override
    public void showDepositStatus(UserBalances balances) {
        // Deposit, poker money, withdrawal and transfer results all refresh the shown balances
        // before their toast.
        showUserBalances(balances);
        message("Deposit successful");
    }

    @Override
    public void showDepositStatusError(String error) {
        message(error);
    }

    @Override
    public void showPokerMoney(UserBalances balances) {
        showUserBalances(balances);
        message("Poker money added");
    }

    @Override
    public void showPokerMoneyError(String error) {
        message(error);
    }

    @Override
    public void showWithdrawMoney(UserBalances balances) {
        showUserBalances(balances);
        message("Withdrawal requested");
    }

    @Override
    public void showWithdrawError(String error) {
        message(error);
    }

    @Override
    public void showEarnings(TransferPokerMoneyEntity earnings) {
        // The dialog only confirms. The transfer starts from its positive button, and the result
        // comes to showTransferEarnings or showTransferError.
        new AlertDialog.Builder(this).setTitle(mTextWithdrawTransferToPocketBalance.getText())
                .setMessage(getString(R.string.lobby_earnings, earnings.getWinnings(), earnings.getTaxableIncome(),
                        earnings.getTdsDeducted(), earnings.getWithdrawalEligible()))
                .setPositiveButton(R.string.lobby_transfer, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        presenter.transferEarnings();
                    }
                }).setNegativeButton(R.string.lobby_cancel, null).show();
    }

    @Override
    public void showEarningsError(String error) {
        message(error);
    }

    @Override
    public void showTransferEarnings(UserBalances balances) {
        showUserBalances(balances);
        message("Earnings transferred");
    }

    @Override
    public void showTransferError(String error) {
        message(error);
    }

    // ---- transactions ----

    private void loadTransactions(Calendar from, Calendar to) {
        // Dates go out as year-month-day text in the root locale, so the digits never follow the
        // device language. The same text labels the chosen range.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        String start = day.format(from.getTime());
        String end = day.format(to.getTime());
        mTextTransactionsDate.setText(start + " - " + end);
        presenter.loadTransactions(start, end);
    }

    /** Picks the first day, then the last day, then loads the transactions between them. */
    void toggleCalendarTransactions() {
        // Both pickers open on today, and the second opens only after the first is set. Cancelling
        // either one loads nothing. A last day earlier than the first day is passed on as chosen.
        final Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                final Calendar from = Calendar.getInstance();
                // set keeps the current time of day, and the format uses only the date.
                from.set(year, month, dayOfMonth);
                new DatePickerDialog(LobbyMainActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar to = Calendar.getInstance();
                        to.set(year, month, dayOfMonth);
                        loadTransactions(from, to);
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Tapping the chosen type again shows every type. */
    private void toggleTransactionsFilter(RadioButton type) {
        // Tapping the active type unchecks it and clears the filter. For example, tapping Deposit
        // and then Deposit again shows every type.
        if (transactionsFilter == type) {
            type.setChecked(false);
            transactionsFilter = null;
        } else {
            transactionsFilter = type;
        }
        showTransactionGroups();
    }

    void toggleTransactionsFilterDeposit() {
        toggleTransactionsFilter(mRadioTransactionsDeposit);
    }

    void toggleTransactionsFilterWithdraw() {
        toggleTransactionsFilter(mRadioTransactionsWithdraw);
    }

    void toggleTransactionsFilterBonus() {
        toggleTransactionsFilter(mRadioTransactionsBonus);
    }

    void toggleTransactionsFilterTDS() {
        toggleTransactionsFilter(mRadioTransactionsTDS);
    }

    private boolean isShownType(String context) {
        List<String> known = new ArrayList<>();
        for (String[] type : new String[][]{DEPOSIT_CONTEXTS, WITHDRAW_CONTEXTS, BONUS_CONTEXTS}) {
            known.addAll(Arrays.asList(type));
        }
        // TDS shows every context outside the three lists, so a new or unlisted context appears
        // there.
        return transactionsFilter == null
                || transactionsFilter == mRadioTransactionsDeposit && Arrays.asList(DEPOSIT_CONTEXTS).contains(context)
                || transactionsFilter == mRadioTransactionsWithdraw && Arrays.asList(WITHDRAW_CONTEXTS).contains(context)
                || transactionsFilter == mRadioTransactionsBonus && Arrays.asList(BONUS_CONTEXTS).contains(context)
                || transactionsFilter == mRadioTransactionsTDS && !known.contains(context);
    }

    /** The transactions of the chosen type, one group a day, newest first. */
    private void showTransactionGroups() {
        Map<String, List<TransactionHistory>> days = new LinkedHashMap<>();
        // Walks the list backwards, so the entries received last come first. The LinkedHashMap
        // keeps the days in the order first seen.
        for (int i = transactions.size() - 1; i >= 0; i--) {
            TransactionHistory transaction = transactions.get(i);
            if (isShownType(transaction.getContext())) {
                // Groups by the first ten characters of the created-at text; a shorter text would
                // throw here.
                String day = transaction.getCreatedAt().substring(0, 10);
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<TransactionHistory>());
                }
                days.get(day).add(transaction);
            }
        }
        List<com.g.a.b.a_2<TransactionHistory>> groups = new ArrayList<>();
        for (Map.Entry<String, List<TransactionHistory>> day : days.entrySet()) {
            groups.add(new com.g.a.b.a_2<>(day.getKey(), day.getValue()));
        }
        // A fresh adapter on each call, so filter changes and new data replace the groups
        // entirely.
        mRecyclerViewTransactionsHistory.setAdapter(new TransactionHistoryAdapter(this, groups));
    }

    @Override
    public void showTransactions(ArrayList<TransactionHistory> transactions) {
        // Replaces the list. The Transactions tab loads the default range only while this list is
        // empty.
        this.transactions = transactions;
        showTransactionGroups();
    }

    @Override
    public void showTransactionsError(String error) {
        message(error);
    }

    // ---- profile ----

    @Override
    public void showProfile(ProfileEntity profileEntity) {
        ProfileEntityDataProfile profile = profileEntity.getData().getProfile();
        AppPreferences preferences = AppPreferences.getInstance();
        // The profile is stored in preferences before the views are set, and apply runs once after
        // all the setters.
        preferences.setUserId(String.valueOf(profile.getId()));
        preferences.setUserName(profile.getUsername());
        preferences.setUserEmail(profile.getEmail());
        preferences.setReferralCode(profile.getReferralCode());
        preferences.apply();
        mTextUserProfileName.setText(profile.getUsername());
        mTextUserProfileEmail.setText(profile.getEmail());
        mTextUserProfileNumber.setText(profile.getMobile());
        // The verified marks show only for verified fields, and an unverified email also opens the
        // verify popup.
        mViewValidateUserProfileEmail.setVisibility(profile.isEmailVerified() ? View.VISIBLE : View.GONE);
        mViewValidateUserProfileNumber.setVisibility(profile.isMobileVerified() ? View.VISIBLE : View.GONE);
        // Any KYC status above zero reads as verified.
        mTextKYCStatusUserProfile.setText(profile.getKycStatus() > 0 ? "KYC verified" : "KYC pending");
        mTextProfileReferralCodeValue.setText(profile.getReferralCode());
        mLayoutVerifyEmailPopup.setVisibility(profile.isEmailVerified() ? View.GONE : View.VISIBLE);
        showUserBalances(profileEntity.getData().getBalances());
    }

    @Override
    public void showProfileError(String error) {
        message(error);
    }

    void hideVerifyEmailPopup() {
        mLayoutVerifyEmailPopup.setVisibility(View.GONE);
    }

    private void openPage(String path) {
        mWebViewRedirect.setVisibility(View.VISIBLE);
        // The path is appended straight to the web base url, as with profile or refer.
        mWebViewRedirect.loadUrl(ServerUrls.webBaseUrl + path);
    }

    void openEditProfile() {
        openPage("profile");
    }

    void openReferPage() {
        openPage("refer");
    }

    void shareReferralCode() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.lobby_share_referral, mTextProfileReferralCodeValue.getText()));
        startActivity(Intent.createChooser(share, mTextProfileReferralCode.getText()));
    }

    // ---- banner, loading, log out, admin ----

    @Override
    public void showInterstitialBanner(final String info) {
        // the banner's answer comes on the network thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutInterstitialBanner.setVisibility(View.VISIBLE);
                // The layout shows before Picasso has loaded the url into the banner image.
                Picasso.get().load(info).into(mImageInterstitialBanner);
            }
        });
    }

    @Override
    public void showInterstitialError(String error) {
        LogHelper.log(TAG, "showInterstitialError: " + error);
    }

    void closeInterstitialBanner() {
        mLayoutInterstitialBanner.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mShimmerLoading.startShimmer();
    }

    @Override
    public void hideLoading() {
        mShimmerLoading.stopShimmer();
        mLayoutLoading.setVisibility(View.GONE);
    }

    private void openLogin() {
        if (socketManager != null) {
            socketManager.shutdown();
        }
        Pocket52App.getInstance().finishAppTasks();
        Intent login = new Intent(this, LoginActivity.class);
        // Opens the login in a new, cleared task, so back from the login cannot return to the
        // lobby. finishAppTasks ends the app's other tasks first.
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
        finish();
    }

    void logOut() {
        // The presenter is told first. Then the token is cleared and the logged-out flag is set,
        // which onResume checks on later returns.
        presenter.logOut();
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setAuthToken("");
        preferences.setLoggedOut(true);
        preferences.apply();
        openLogin();
    }

    void coolMode() {
        // Taps are counted since the last reset, whatever the time between them, and the fifth one
        // opens the admin settings.
        if (++logoTaps == ADMIN_TAPS) {
            logoTaps = 0;
            startActivity(new Intent(this, AdminSettingsActivity.class));
        }
    }
}
