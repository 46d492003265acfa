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

import io.b.b_2;

/**
 * Lobby data and wallet operations. Method names do not always match the backend request made.
 * LobbyApiImpl shows which PocketApi call each one triggers, so check there before calling one
 * repeatedly or from a refresh path.
 */
public interface LobbyApi {
    b_2<ArrayList<CashTableEntity>> fetchLobbyTables();

    b_2<UserBalances> fetchUserBalancesById(int id);

    b_2<DepositDataEntity> fetchDepositData(int uniqueId, String userCashierType);

    b_2<UserBalances> fetchUserBalancesByName(String name);

    b_2<ArrayList<TransactionHistory>> fetchTransactionHistory(String fromDate, String toDate);

    b_2<String> fetchSessionToken();

    b_2<UserBalances> fetchUserBalancesByIndex(int index);

    b_2<GameListingEntity> fetchLobbyInfo();

    b_2<ProfileEntity> fetchProfile();

    b_2<UserBalances> fetchBalances();

    b_2<TransferPokerMoneyEntity> fetchTransferPokerMoney();

    b_2<UserBalances> fetchWalletBalances();

    b_2<ArrayList<TournamentGameEntity>> fetchTournamentGames();
}
