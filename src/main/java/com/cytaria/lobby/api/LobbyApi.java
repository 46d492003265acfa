/*
 * Declares the lobby's server operations as RxJava Observables: cash and tournament table lists,
 * the game listing, the profile, several balance lookups, deposit data, transaction history over a
 * date range, poker-money transfer data and a call that emits a string. Callers depend on this
 * interface. LobbyApiImpl forwards each method to a static PocketApi call, and AppModule binds the
 * two together.
 */
package com.cytaria.lobby.api;

import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.network.entity.cashier.DepositDataEntity;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;
import com.cytaria.network.entity.profile.ProfileEntity;
import com.cytaria.network.entity.profile.UserBalances;

import java.util.ArrayList;

import io.reactivex.Observable;

public interface LobbyApi {
    Observable<ArrayList<CashTableEntity>> fetchLobbyTables();

    /**
     * Several methods here return UserBalances, each with a different key: an int id, a name, an
     * index, or no argument at all.
     */
    Observable<UserBalances> fetchUserBalancesById(int id);

    Observable<DepositDataEntity> fetchDepositData(int uniqueId, String userCashierType);

    Observable<UserBalances> fetchUserBalancesByName(String name);

    Observable<ArrayList<TransactionHistory>> fetchTransactionHistory(String fromDate, String toDate);

    Observable<String> fetchSessionToken();

    Observable<UserBalances> fetchUserBalancesByIndex(int index);

    Observable<GameListingEntity> fetchLobbyInfo();

    Observable<ProfileEntity> fetchProfile();

    Observable<UserBalances> fetchBalances();

    Observable<TransferPokerMoneyEntity> fetchTransferPokerMoney();

    Observable<UserBalances> fetchWalletBalances();

    Observable<ArrayList<TournamentGameEntity>> fetchTournamentGames();
}
