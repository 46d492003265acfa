/*
 * Connects the lobby screen to its use cases and to PocketApi. Each load method stores any
 * arguments on its use case, then executes it with a DisposableObserver whose onNext hands the
 * value to a local onResult. That method logs under TAG and sends the value to a show method, or
 * in several calls to the matching error method when the value's error text is not blank. onError
 * logs the throwable's message and, in every method except logOut, passes it to the view's error
 * method. The banner request, the cache call and the token refresh go straight to PocketApi, and
 * releaseResources ends the work by disposing the use cases and the refresh timer and then
 * clearing the view.
 */
package com.cytaria.lobby.presentation.base;

import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TransactionHistory;
import com.cytaria.lobby.usecase.BalanceByCurrencyUseCase;
import com.cytaria.lobby.usecase.ChipBalanceUseCase;
import com.cytaria.lobby.usecase.DepositDataUseCase;
import com.cytaria.lobby.usecase.LobbyGamesUseCase;
import com.cytaria.lobby.usecase.LobbyInfoUseCase;
import com.cytaria.lobby.usecase.ProfileUseCase;
import com.cytaria.lobby.usecase.SessionTokenUseCase;
import com.cytaria.lobby.usecase.TableBalanceUseCase;
import com.cytaria.lobby.usecase.TournamentsUseCase;
import com.cytaria.lobby.usecase.TransactionHistoryUseCase;
import com.cytaria.lobby.usecase.TransferMoneyUseCase;
import com.cytaria.lobby.usecase.UserBalanceByIdUseCase;
import com.cytaria.lobby.usecase.WalletBalanceUseCase;
import com.cytaria.network.PocketApi;
import com.cytaria.network.entity.cashier.DepositDataEntity;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;
import com.cytaria.network.entity.profile.ProfileEntity;
import com.cytaria.network.entity.profile.UserBalances;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Presenter that runs the lobby use cases and forwards their results to the attached view.
 */
public class LobbyMainPresenter extends BasePresenter<LobbyMainPresenter.LobbyMainView> {

  /**
   * Log tag passed to every LogHelper.log call in this presenter.
   */
  private static final String TAG = "b";

  // UseCase implementations
  private LobbyGamesUseCase sessionUseCase;

  private ProfileUseCase profileUseCase;

  private LobbyInfoUseCase gameListingUseCase;

  private WalletBalanceUseCase userBalancesUseCase;

  private DepositDataUseCase depositUseCase;

  private UserBalanceByIdUseCase pokerMoneyUseCase;

  private TableBalanceUseCase withdrawMoneyUseCase;

  private TransferMoneyUseCase calculateEarningsUseCase;

  private ChipBalanceUseCase transferEarningsUseCase;

  private BalanceByCurrencyUseCase depositStatusUseCase;

  private TransactionHistoryUseCase transactionsUseCase;

  private TournamentsUseCase resettableUseCase;

  private SessionTokenUseCase logOutUseCase;

  /**
   * Assigned only in startTokenRefresh. releaseResources calls dispose() on it, so startTokenRefresh
   * must run before releaseResources.
   */
  private io.reactivex.disposables.Disposable refreshDisposable;

  /**
   * Stores each argument in the field of the same name. Every argument except logOutUseCase must
   * be non-null before releaseResources runs, because it calls dispose on each of them without a
   * check; logOutUseCase is needed by logOut.
   */
  public LobbyMainPresenter(LobbyInfoUseCase gameListingUseCase,
                            LobbyGamesUseCase sessionUseCase,
                            ProfileUseCase profileUseCase,
                            WalletBalanceUseCase userBalancesUseCase,
                            DepositDataUseCase depositUseCase,
                            UserBalanceByIdUseCase pokerMoneyUseCase,
                            TableBalanceUseCase withdrawMoneyUseCase,
                            TransferMoneyUseCase calculateEarningsUseCase,
                            ChipBalanceUseCase transferEarningsUseCase,
                            BalanceByCurrencyUseCase depositStatusUseCase,
                            TransactionHistoryUseCase transactionsUseCase,
                            TournamentsUseCase resettableUseCase,
                            SessionTokenUseCase logOutUseCase) {
    this.gameListingUseCase = gameListingUseCase;
    this.sessionUseCase = sessionUseCase;
    this.profileUseCase = profileUseCase;
    this.depositUseCase = depositUseCase;
    this.userBalancesUseCase = userBalancesUseCase;
    this.pokerMoneyUseCase = pokerMoneyUseCase;
    this.withdrawMoneyUseCase = withdrawMoneyUseCase;
    this.calculateEarningsUseCase = calculateEarningsUseCase;
    this.transferEarningsUseCase = transferEarningsUseCase;
    this.depositStatusUseCase = depositStatusUseCase;
    this.transactionsUseCase = transactionsUseCase;
    this.resettableUseCase = resettableUseCase;
    this.logOutUseCase = logOutUseCase;
  }

  /**
   * Stores balanceId on the held use case, then executes it. Because that use case is a single
   * field, a later call replaces the stored id. A result whose getError() is not blank goes to
   * showPokerMoneyError with that text; otherwise showPokerMoney receives the whole UserBalances.
   */
  public void loadPokerMoney(int balanceId) {
    pokerMoneyUseCase.setBalanceId(balanceId);
    pokerMoneyUseCase.execute(new DisposableObserver<UserBalances>() {

      @Override
      public void onNext(UserBalances userBalances) {
        onResult(userBalances);
      }

      // This is a plain method of the anonymous observer, not an override, and onNext only
      // forwards to it; every execute call in this class follows the same pattern.
      public void onResult(UserBalances userBalances) {
        LogHelper.log(TAG, "Poker Money data fetched : " + userBalances);
        if (StringUtils.isNotBlank(userBalances.getError())) {
          getView().showPokerMoneyError(userBalances.getError());
        } else {
          getView().showPokerMoney(userBalances);
        }
      }

      // Left empty because every view update happens in onNext or onError, so completion needs no
      // work.
      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "Poker Money data Error : " + e.getMessage());
        getView().showPokerMoneyError(e.getMessage());
      }
    });
  }

  /**
   * Stores both arguments on the deposit use case, then executes it. A non-blank getError() on the
   * result is sent to showDepositError instead of showDepositData.
   */
  public void loadDeposit(int amount, String playerId) {
    depositUseCase.setUserId(amount);
    depositUseCase.setCurrency(playerId);
    depositUseCase.execute(new DisposableObserver<DepositDataEntity>() {

      @Override
      public void onNext(DepositDataEntity depositDataEntity) {
        onResult(depositDataEntity);
      }

      public void onResult(DepositDataEntity depositDataEntity) {
        LogHelper.log(TAG, "Deposit data fetched : " + depositDataEntity);
        if (StringUtils.isNotBlank(depositDataEntity.getError())) {
          getView().showDepositError(depositDataEntity.getError());
        } else {
          getView().showDepositData(depositDataEntity);
        }
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "Deposit data Error : " + e.getMessage());
        getView().showDepositError(e.getMessage());
      }
    });
  }

  /**
   * Uses the same routing as loadPokerMoney, keyed on currency: a non-blank error goes to
   * showDepositStatusError, otherwise the balances go to showDepositStatus. Its success log leaves
   * out the value itself.
   */
  public void loadDepositStatus(String currency) {
    depositStatusUseCase.setCurrency(currency);
    depositStatusUseCase.execute(new DisposableObserver<UserBalances>() {

      @Override
      public void onNext(UserBalances userBalances) {
        onResult(userBalances);
      }

      public void onResult(UserBalances balances) {
        LogHelper.log(TAG, "Deposit status data fetched");
        if (StringUtils.isNotBlank(balances.getError())) {
          getView().showDepositStatusError(balances.getError());
        } else {
          getView().showDepositStatus(balances);
        }
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "Deposit status data Error : " + e.getMessage());
        getView().showDepositStatusError(e.getMessage());
      }
    });
  }

  /**
   * Loading is shown first. Both the success and failure paths hide it, because onComplete() does nothing.
   */
  public void loadTransactions(String startDate, String endDate) {
    getView().showLoading();
    transactionsUseCase.setStartDate(startDate);
    transactionsUseCase.setEndDate(endDate);
    transactionsUseCase.execute(new DisposableObserver<ArrayList<TransactionHistory>>() {

      @Override
      public void onNext(ArrayList<TransactionHistory> transactionHistories) {
        onResult(transactionHistories);
      }

      public void onResult(ArrayList<TransactionHistory> transactions) {
        // The list must be non-null because size() is called on it for this log line;
        // showTransactions then receives the list as it is, empty lists included.
        LogHelper.log(TAG, "Transactions fetched, size : " + transactions.size());
        getView().showTransactions(transactions);
        getView().hideLoading();
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "Transactions Error : " + e.getMessage());
        getView().showTransactionsError(e.getMessage());
        getView().hideLoading();
      }
    });
  }

  /**
   * Only forwards to the empty base hook. It disposes nothing and keeps the view, so
   * releaseResources is what actually stops the requests.
   */
  @Override
  public void detach() {
    super.detach();
  }

  /**
   * Stores tableId on its use case and executes it. A non-blank getError() goes to
   * showWithdrawError; otherwise showWithdrawMoney receives the balances.
   */
  public void loadWithdrawMoney(int tableId) {
    withdrawMoneyUseCase.setTableId(tableId);
    withdrawMoneyUseCase.execute(new DisposableObserver<UserBalances>() {

      @Override
      public void onNext(UserBalances userBalances) {
        onResult(userBalances);
      }

      public void onResult(UserBalances userBalances) {
        LogHelper.log(TAG, "Withdraw Money data fetched : " + userBalances);
        if (StringUtils.isNotBlank(userBalances.getError())) {
          getView().showWithdrawError(userBalances.getError());
        } else {
          getView().showWithdrawMoney(userBalances);
        }
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "Withdraw Money data Error : " + e.getMessage());
        getView().showWithdrawError(e.getMessage());
      }
    });
  }

  /**
   * Neither callback touches the view, so logOut works with no view attached, even after
   * releaseResources has cleared it. The response and any error are only logged.
   */
  public void logOut() {
    logOutUseCase.execute(new DisposableObserver<String>() {
      @Override
      public void onNext(String s) {
        onResult(s);
      }

      public void onResult(String s) {
        LogHelper.log(TAG, "logOut response : " + s);
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "logOut : " + e.getMessage());
      }
    });
  }

  /**
   * Calls PocketApi directly instead of a use case, so releaseResources has nothing to dispose for
   * this request; an answer that comes after it is dropped.
   */
  public void loadInterstitialBanner() {
    PocketApi.fetchInterstitialBanner(new PocketApi.BannerListener() {

      @Override
      public void onImageReceived(String url) {
        LogHelper.log(TAG, "getInterstitialBanner: onInterstitialBannerSuccess: url: " + url);
        if (getView() != null) getView().showInterstitialBanner(url);
      }

      @Override
      public void onBannerError(String errorMsg) {
        LogHelper.log(TAG, "getInterstitialBanner: onInterstitialBannerError: url: " + errorMsg);
        if (getView() != null) getView().showInterstitialError(errorMsg);
      }
    });
  }

  /**
   * Delegates to PocketApi.loadUserNoteColors alone; no use case, view or field of this presenter
   * is involved.
   */
  public void clearNetworkCache() {
    PocketApi.loadUserNoteColors();
  }

  /**
   * Starts a timer whose first tick comes 5 minutes after subscription and then every 15 minutes,
   * so ticks 0, 1 and 2 fire at 5, 20 and 35 minutes. observeOn makes each accept call run on an
   * io thread. Each call starts a new timer and keeps only the newest in refreshDisposable, which
   * is the only one releaseResources disposes.
   */
  public void startTokenRefresh() {
    refreshDisposable =
        io.reactivex.Observable.interval(5, 15, TimeUnit.MINUTES)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(new io.reactivex.functions.Consumer<Long>() {
              @Override
              public void accept(Long aLong) {
                LogHelper
                    .log(TAG, "refreshToken: aLong: " + aLong
                        + ", time: " + System.currentTimeMillis());
                // The tick value is only logged; refreshToken gets no argument and its outcome is
                // not observed here.
                PocketApi.refreshToken();
              }
            });
  }

  /**
   * On success the view receives the cash tables before the tournaments, and loading is hidden
   * after both. On failure the same message goes to showCashTablesError and then
   * showGameListingError before loading is hidden.
   */
  public void loadGameListing() {

    getView().showLoading();

    gameListingUseCase.execute(new DisposableObserver<GameListingEntity>() {

      @Override
      public void onNext(GameListingEntity gameListingEntity) {
        onResult(gameListingEntity);
      }

      public void onResult(GameListingEntity gameListingEntity) {
        // Both getCashTables() and getTournaments() are dereferenced for the size logs, so the
        // listing must carry non-null lists; GameListingEntity leaves them null until they are
        // set.
        LogHelper.log(TAG, "getGameListing Cash Tables fetched, size : " + gameListingEntity
            .getCashTables().size());
        getView().showCashTables(gameListingEntity.getCashTables());
        LogHelper.log(TAG, "getGameListing Tournaments fetched, size : " + gameListingEntity
            .getTournaments().size());
        getView().showTournaments(gameListingEntity.getTournaments());
        getView().hideLoading();
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "getGameListing Cash Tables Error : " + e.getMessage());
        getView().showCashTablesError(e.getMessage());
        getView().showGameListingError(e.getMessage());
        getView().hideLoading();
      }
    });
  }

  /**
   * Get Profile
   */
  public void loadProfile() {
    profileUseCase.execute(new DisposableObserver<ProfileEntity>() {

      @Override
      public void onNext(ProfileEntity profileEntity) {
        onResult(profileEntity);
      }

      public void onResult(ProfileEntity profileEntity) {
        LogHelper.log(TAG, "Profile Entity fetched, status : " + profileEntity.getStatus());
        // Only status 1 reaches showProfile. Any other status, such as 0, is logged, and the view
        // gets neither showProfile nor showProfileError.
        if (profileEntity.getStatus() == 1) {
          getView().showProfile(profileEntity);
        }
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "Profile Entity Error : " + e.getMessage());
        getView().showProfileError(e.getMessage());
      }
    });
  }

  /**
   * Get User Balances
   */
  public void loadUserBalances() {
    userBalancesUseCase.execute(new DisposableObserver<UserBalances>() {

      @Override
      public void onNext(UserBalances userBalances) {
        onResult(userBalances);
      }

      public void onResult(UserBalances userBalances) {
        LogHelper.log(TAG, "User Balances fetched, status : " + userBalances);
        // Unlike the other balance calls, this one makes no getError() check: every result goes
        // straight to showUserBalances.
        getView().showUserBalances(userBalances);
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "User Balances Error : " + e.getMessage());
        getView().showUserBalancesError(e.getMessage());
      }
    });
  }

  /**
   * Get Earnings
   */
  public void loadEarnings() {
    // Executes without setting any parameters. A non-blank getError() on the
    // TransferPokerMoneyEntity goes to showEarningsError; otherwise the entity goes to
    // showEarnings.
    calculateEarningsUseCase.execute(new DisposableObserver<TransferPokerMoneyEntity>() {

      @Override
      public void onNext(TransferPokerMoneyEntity transferPokerMoneyEntity) {
        onResult(transferPokerMoneyEntity);
      }

      public void onResult(TransferPokerMoneyEntity transferPokerMoneyEntity) {
        LogHelper.log(TAG, "Calculate Poker Earnings data fetched");
        if (StringUtils.isNotBlank(transferPokerMoneyEntity.getError())) {
          getView().showEarningsError(transferPokerMoneyEntity.getError());
        } else {
          getView().showEarnings(transferPokerMoneyEntity);
        }
      }

      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "Calculate Poker Earnings data fetched : " + e.getMessage());
        getView().showEarningsError(e.getMessage());
      }
    });
  }

  /**
   * Transfer Earnings
   */
  public void transferEarnings() {
    // Has the same shape as loadEarnings, with no parameters: a non-blank error goes to
    // showTransferError, otherwise the balances go to showTransferEarnings.
    transferEarningsUseCase.execute(new DisposableObserver<UserBalances>() {

      @Override
      public void onNext(UserBalances userBalances) {
        onResult(userBalances);
      }

      public void onResult(UserBalances userBalances) {
        LogHelper.log(TAG, "Transfer Poker Earnings data fetched : " + userBalances);
        if (StringUtils.isNotBlank(userBalances.getError())) {
          getView().showTransferError(userBalances.getError());
        } else {
          getView().showTransferEarnings(userBalances);
        }
      }

      @Override
      public void onComplete() {
        // do noting
      }

      @Override
      public void onError(Throwable e) {
        LogHelper.log(TAG, "Transfer Poker Earnings data fetched : " + e.getMessage());
        getView().showTransferError(e.getMessage());
      }
    });
  }

  /**
   * Method to release resources by calling dispose on retained usecases
   */
  public void releaseResources() {
    // Disposes twelve use cases in turn, then the refresh timer, and clears the view last; the
    // null checks in loadInterstitialBanner's listener rely on that cleared view. loadTransactions
    // and loadGameListing call getView().showLoading() at once, so they need setView again after
    // this.
    sessionUseCase.dispose();
    gameListingUseCase.dispose();
    profileUseCase.dispose();
    userBalancesUseCase.dispose();
    depositUseCase.dispose();
    pokerMoneyUseCase.dispose();
    withdrawMoneyUseCase.dispose();
    calculateEarningsUseCase.dispose();
    transferEarningsUseCase.dispose();
    depositStatusUseCase.dispose();
    transactionsUseCase.dispose();
    resettableUseCase.dispose();
    refreshDisposable.dispose();
    // logOutUseCase is not disposed: the lobby closes as it logs out, and the request must still reach the server

    setView(null);
  }

  /**
   * These are the callbacks the presenter drives. Most requests have a show method for a good
   * result and a matching error method that takes the message text, while loadGameListing alone
   * uses showCashTables, showTournaments and two error methods.
   */
  public interface LobbyMainView extends BasePresenter.MvpView {

    void showCashTables(ArrayList<CashTableEntity> cashTables);

    void showCashTablesError(String error);

    void showProfile(ProfileEntity profileEntity);

    void showProfileError(String error);

    void showUserBalances(UserBalances userBalances);

    void showUserBalancesError(String error);

    void showEarnings(TransferPokerMoneyEntity transferPokerMoneyEntity);

    void showEarningsError(String error);

    void showTransferEarnings(UserBalances balances);

    void showTransferError(String error);

    void showDepositData(DepositDataEntity data);

    void showDepositError(String error);

    /**
     * showPokerMoney, showWithdrawMoney, showDepositStatus and showTransferEarnings all receive
     * UserBalances from different use cases, so the method called, not the type, tells which
     * request answered.
     */
    void showPokerMoney(UserBalances balances);

    void showPokerMoneyError(String error);

    void showWithdrawMoney(UserBalances balances);

    void showWithdrawError(String error);

    void showDepositStatus(UserBalances balances);

    void showDepositStatusError(String error);

    void showTransactions(ArrayList<TransactionHistory> transactions);

    void showTransactionsError(String error);

    /**
     * Receives the listing's tournaments right after showCashTables has been given the cash
     * tables.
     */
    void showTournaments(ArrayList<TournamentGameEntity> tournaments);

    /**
     * Called only from loadGameListing's onError, right after showCashTablesError with the same
     * message.
     */
    void showGameListingError(String error);

    /**
     * Receives the url the banner listener gets, and only while a view is attached.
     */
    void showInterstitialBanner(String info);

    void showInterstitialError(String error);
  }

}
