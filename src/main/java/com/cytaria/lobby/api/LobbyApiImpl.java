/*
 * Implements LobbyApi without any state. Each call is forwarded straight to one static PocketApi
 * method, and that method's Observable is returned unchanged, with no threading, caching or error
 * handling added here. Method names and the PocketApi calls they reach do not always match, so
 * read the delegate on each line to see what a call actually performs.
 */
package com.cytaria.lobby.api;

import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.network.PocketApi;
import com.cytaria.network.entity.cashier.DepositDataEntity;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;
import com.cytaria.network.entity.profile.ProfileEntity;
import com.cytaria.network.entity.profile.UserBalances;

import java.util.ArrayList;

import io.reactivex.Observable;

public class LobbyApiImpl implements LobbyApi {

    @Override
    public Observable<ArrayList<CashTableEntity>> fetchLobbyTables() {
        return PocketApi.fetchCashTables();
    }

    @Override
    public Observable<UserBalances> fetchUserBalancesById(int walletId) {
        // Passes the id to PocketApi.transferToPokerWallet.
        return PocketApi.transferToPokerWallet(walletId);
    }

    @Override
    public Observable<DepositDataEntity> fetchDepositData(int depositMoney, String pocketCreditCard) {
        // Passes both arguments, in the same order, to PocketApi.requestDepositData.
        return PocketApi.requestDepositData(depositMoney, pocketCreditCard);
    }

    @Override
    public Observable<UserBalances> fetchUserBalancesByName(String tableName) {
        // Passes the string to PocketApi.requestDepositStatus.
        return PocketApi.requestDepositStatus(tableName);
    }

    @Override
    public Observable<ArrayList<TransactionHistory>> fetchTransactionHistory(String startDate, String endDate) {
        return PocketApi.requestTransactionHistory(startDate, endDate);
    }

    @Override
    public Observable<String> fetchSessionToken() {
        // Reaches PocketApi.logOut; the emitted string is whatever that call produces.
        return PocketApi.logOut();
    }

    @Override
    public Observable<UserBalances> fetchUserBalancesByIndex(int index) {
        // Passes the index as the only argument to PocketApi.withdrawMoney.
        return PocketApi.withdrawMoney(index);
    }

    @Override
    public Observable<GameListingEntity> fetchLobbyInfo() {
        return PocketApi.fetchGameListing();
    }

    @Override
    public Observable<ProfileEntity> fetchProfile() {
        return PocketApi.fetchProfile();
    }

    @Override
    public Observable<UserBalances> fetchBalances() {
        return PocketApi.fetchBalance();
    }

    @Override
    public Observable<TransferPokerMoneyEntity> fetchTransferPokerMoney() {
        // Reaches PocketApi.calculatePokerEarnings.
        return PocketApi.calculatePokerEarnings();
    }

    @Override
    public Observable<UserBalances> fetchWalletBalances() {
        // Reaches PocketApi.transferPokerEarnings and emits its UserBalances.
        return PocketApi.transferPokerEarnings();
    }

    @Override
    public Observable<ArrayList<TournamentGameEntity>> fetchTournamentGames() {
        return PocketApi.fetchTournaments();
    }
}
