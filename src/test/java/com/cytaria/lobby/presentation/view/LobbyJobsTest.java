package com.cytaria.lobby.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.lobby.presentation.base.LobbyMainPresenter;
import com.cytaria.network.PocketApi;
import com.cytaria.network.ViewRecorder;
import com.cytaria.network.entity.cashier.DepositDataEntity;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;
import com.cytaria.network.entity.profile.ProfileEntity;
import com.cytaria.network.entity.profile.UserBalances;
import com.cytaria.network.entity.registration.RegistrationInfoEntitiy;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.StandInServer;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lobby's server jobs, from its presenter through the use cases to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest {

    private final ViewRecorder recorder = new ViewRecorder();
    private RestApi.User user;
    private LobbyMainPresenter presenter;

    @Before
    public void setUp() throws Exception {
        RestApi server = StandInServer.shared().handler(RestApi.class);
        String name = "erin" + System.nanoTime() % 100000;
        user = server.addUser(name, "erin-pass", name + "@example.com", "8" + System.nanoTime() % 1000000000L);
        user.userMoney = 500;
        AuthCredentials credentials = new AuthCredentials();
        credentials.setUsername(name);
        credentials.setPassword("erin-pass");
        AppPreferences.getInstance().setAuthToken(ViewRecorder.await(PocketApi.logIn(credentials)).getToken());
        AppPreferences.getInstance().apply();
        presenter = Robolectric.buildActivity(LobbyMainActivity.class).create().get().presenter;
        presenter.setView(recorder.view(LobbyMainPresenter.LobbyMainView.class));
    }

    @Test
    public void cashierMovesMoneyAndKeepsTheRecord() throws Exception {
        presenter.loadPokerMoney(200);
        UserBalances balances = (UserBalances) recorder.next("showPokerMoney");
        assertEquals("300.00", balances.getUserMoneyReal());
        assertEquals("200.00", balances.getPokerMoneyReal());
        presenter.loadWithdrawMoney(100);
        assertEquals("200.00", ((UserBalances) recorder.next("showWithdrawMoney")).getUserMoneyReal());
        presenter.loadWithdrawMoney(1000);
        assertEquals("Insufficient balance", recorder.next("showWithdrawError"));

        user.pokerMoney += 50;
        presenter.loadEarnings();
        TransferPokerMoneyEntity earnings = (TransferPokerMoneyEntity) recorder.next("showEarnings");
        assertEquals("50.00", earnings.getWinnings());
        assertEquals("15.00", earnings.getTdsDeducted());
        presenter.transferEarnings();
        assertEquals("235.00", ((UserBalances) recorder.next("showTransferEarnings")).getUserMoneyReal());
        presenter.loadUserBalances();
        assertEquals("200.00", ((UserBalances) recorder.next("showUserBalances")).getPokerMoneyReal());

        presenter.loadTransactions("", "");
        @SuppressWarnings("unchecked")
        ArrayList<TransactionHistory> transactions = (ArrayList<TransactionHistory>) recorder.next("showTransactions");
        assertEquals(4, transactions.size());
        assertEquals("transfer_to_poker_wallet", transactions.get(0).getContext());
        assertEquals("user_payout", transactions.get(1).getContext());
    }

    @Test
    public void profileListingBannerAndDeposit() throws Exception {
        presenter.loadProfile();
        ProfileEntity profile = (ProfileEntity) recorder.next("showProfile");
        assertEquals(user.username, profile.getData().getProfile().getUsername());
        assertEquals("500.00", profile.getData().getBalances().getUserMoneyReal());

        presenter.loadGameListing();
        @SuppressWarnings("unchecked")
        ArrayList<CashTableEntity> tables = (ArrayList<CashTableEntity>) recorder.next("showCashTables");
        assertTrue(tables.size() > 0 && tables.get(0).getTitle() != null && tables.get(0).getMaxPlayers() > 0);
        @SuppressWarnings("unchecked")
        ArrayList<TournamentGameEntity> tournaments = (ArrayList<TournamentGameEntity>) recorder.next("showTournaments");
        assertTrue(tournaments.size() > 0);

        presenter.loadInterstitialBanner();
        assertEquals("No banner", recorder.next("showInterstitialError"));

        presenter.loadDeposit(500, "");
        DepositDataEntity order = (DepositDataEntity) recorder.next("showDepositData");
        assertTrue(order.getUrl().endsWith("/pay/" + order.getOrderId()));
        presenter.loadDepositStatus(order.getOrderId());
        assertTrue(((String) recorder.next("showDepositStatusError")).startsWith("Payment pending"));
    }

    @Test
    public void expiredSessionReachesTheErrorPath() throws Exception {
        AppPreferences.getInstance().setAuthToken("expired");
        AppPreferences.getInstance().apply();
        presenter.loadPokerMoney(10);
        assertEquals("Your session has expired, please log in again", recorder.next("showPokerMoneyError"));
    }

    @Test
    public void tournamentRegistrationInfo() throws Exception {
        LinkedBlockingQueue<JSONObject> replies = new LinkedBlockingQueue<>();
        String tournamentId = StandInServer.shared().handler(com.cytaria.standin.GameSockets.class).tournaments.keySet().iterator().next();
        PocketApi.fetchTournamentRegistrationInfo(tournamentId, new PocketApi.RegistrationListener() {
            @Override
            public void onRegistered(JSONObject response) {
                replies.add(response);
            }

            @Override
            public void onRegistrationFailed(String error) {
            }
        });
        JSONObject reply = replies.poll(10, TimeUnit.SECONDS);
        RegistrationInfoEntitiy info = LoganSquare.parse(reply.getJSONObject("d").toString(), RegistrationInfoEntitiy.class);
        assertEquals(2, info.getModes().size());
        assertEquals("poker_money", info.getModes().get(0).getKey());
    }
}
