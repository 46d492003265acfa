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

/**
 * Lobby and cashier reads used by the use cases. LobbyRepositoryImpl forwards each call to
 * LobbyApi with no caching or mapping.
 */
public interface LobbyRepository {
    io.b.b_2<ArrayList<CashTableEntity>> getLobbyGames();

    io.b.b_2<UserBalances> getBalanceByCurrency(String currency);

    io.b.b_2<DepositDataEntity> getDepositData(int cashierId, String currency);

    io.b.b_2<UserBalances> getBalanceById(int cashierId);

    /**
     * Dates are plain strings passed through unchecked, so their format is set by the API, not
     * here.
     */
    io.b.b_2<ArrayList<TransactionHistory>> getTransactionHistory(String startDate,
                                                                  String endDate);

    io.b.b_2<GameListingEntity> getLobbyInfo();

    io.b.b_2<UserBalances> getTableBalance(int netzId);

    io.b.b_2<String> getSessionToken();

    io.b.b_2<ProfileEntity> getProfile();

    io.b.b_2<UserBalances> getWalletBalance();

    io.b.b_2<TransferPokerMoneyEntity> getTransferInfo();

    io.b.b_2<UserBalances> getChipBalance();

    io.b.b_2<ArrayList<TournamentGameEntity>> getTournaments();
}
