/*
 * Implements LobbyRepository by forwarding each call to one LobbyApi, with no caching, mapping or
 * error handling of its own. Each returned Observable comes straight from the API, so threading
 * comes from the use case that subscribes, and errors and retries from the API. Several repository
 * method names differ from the API methods they call, so a change on either side must follow the
 * pairings below rather than the names.
 */
package com.cytaria.lobby.repository;

import com.cytaria.lobby.api.LobbyApi;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.network.entity.cashier.DepositDataEntity;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;
import com.cytaria.network.entity.profile.ProfileEntity;
import com.cytaria.network.entity.profile.UserBalances;

import java.util.ArrayList;

public class LobbyRepositoryImpl implements LobbyRepository {
    /**
     * The only collaborator; it is injected once and never replaced.
     */
    private final LobbyApi dataSource;

    public LobbyRepositoryImpl(LobbyApi dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public io.reactivex.Observable<ArrayList<CashTableEntity>> getLobbyGames() {
        return dataSource.fetchLobbyTables();
    }

    @Override
    public io.reactivex.Observable<UserBalances> getBalanceById(int cashierId) {
        return dataSource.fetchUserBalancesById(cashierId);
    }

    @Override
    public io.reactivex.Observable<DepositDataEntity> getDepositData(int cashierId, String currency) {
        return dataSource.fetchDepositData(cashierId, currency);
    }

    @Override
    public io.reactivex.Observable<UserBalances> getBalanceByCurrency(String currency) {
        // The currency string is handed to the by-name balance lookup unchanged.
        return dataSource.fetchUserBalancesByName(currency);
    }

    @Override
    public io.reactivex.Observable<ArrayList<TransactionHistory>> getTransactionHistory(String
                                                                              startDate, String endDate) {
        return dataSource.fetchTransactionHistory(startDate, endDate);
    }

    @Override
    public io.reactivex.Observable<GameListingEntity> getLobbyInfo() {
        return dataSource.fetchLobbyInfo();
    }

    @Override
    public io.reactivex.Observable<UserBalances> getTableBalance(int netzId) {
        // The given id goes to the by-index lookup, not the by-id one used in getBalanceById.
        return dataSource.fetchUserBalancesByIndex(netzId);
    }

    @Override
    public io.reactivex.Observable<String> getSessionToken() {
        return dataSource.fetchSessionToken();
    }

    @Override
    public io.reactivex.Observable<ProfileEntity> getProfile() {
        return dataSource.fetchProfile();
    }

    @Override
    public io.reactivex.Observable<UserBalances> getWalletBalance() {
        // Wallet balance maps to fetchBalances, while getChipBalance below maps to
        // fetchWalletBalances.
        return dataSource.fetchBalances();
    }

    @Override
    public io.reactivex.Observable<TransferPokerMoneyEntity> getTransferInfo() {
        return dataSource.fetchTransferPokerMoney();
    }

    @Override
    public io.reactivex.Observable<UserBalances> getChipBalance() {
        // Chip balance comes from fetchWalletBalances; see getWalletBalance for the other pairing.
        return dataSource.fetchWalletBalances();
    }

    @Override
    public io.reactivex.Observable<ArrayList<TournamentGameEntity>> getTournaments() {
        return dataSource.fetchTournamentGames();
    }
}
