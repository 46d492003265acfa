/*
 * Declares the lobby's data operations, each returning an RxJava Observable that the use cases
 * subscribe to on their own schedulers. The implementation shown forwards every call to a network
 * API, so callers depend on this interface instead of the API type. Parameterless methods fetch
 * account-wide data, while the others select a balance, deposit data or history range by the given
 * argument.
 */
package com.cytaria.lobby.repository;

import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.network.entity.cashier.DepositDataEntity;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;
import com.cytaria.network.entity.profile.ProfileEntity;
import com.cytaria.network.entity.profile.UserBalances;

import java.util.ArrayList;

public interface LobbyRepository {
    io.reactivex.Observable<ArrayList<CashTableEntity>> getLobbyGames();

    io.reactivex.Observable<UserBalances> getBalanceByCurrency(String currency);

    io.reactivex.Observable<DepositDataEntity> getDepositData(int cashierId, String currency);

    io.reactivex.Observable<UserBalances> getBalanceById(int cashierId);

    /**
     * No parsing or range check happens at this layer; the date strings reach the implementation
     * exactly as given.
     */
    io.reactivex.Observable<ArrayList<TransactionHistory>> getTransactionHistory(String startDate,
                                                                  String endDate);

    io.reactivex.Observable<GameListingEntity> getLobbyInfo();

    io.reactivex.Observable<UserBalances> getTableBalance(int netzId);

    io.reactivex.Observable<String> getSessionToken();

    io.reactivex.Observable<ProfileEntity> getProfile();

    io.reactivex.Observable<UserBalances> getWalletBalance();

    io.reactivex.Observable<TransferPokerMoneyEntity> getTransferInfo();

    io.reactivex.Observable<UserBalances> getChipBalance();

    io.reactivex.Observable<ArrayList<TournamentGameEntity>> getTournaments();
}
