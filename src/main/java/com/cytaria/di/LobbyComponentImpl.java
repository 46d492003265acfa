/*
 * Builds the onboarding and lobby object graphs from one AppModule and injects presenters into
 * LoginActivity and LobbyMainActivity. Builder.build checks that the module was set, and the
 * constructor then runs initialize. initialize chains providers: API factory, then repository
 * implementation, then repository binding, with DoubleCheck caching the API, binding and Context
 * providers so each yields one instance for this component. Every inject call builds a new
 * presenter from newly constructed use cases. Each use case takes the IoSchedulerFactory and
 * MainSchedulerFactory values for the module plus the shared repository binding. Repositories
 * therefore live as long as the component, while use cases and presenters are created per
 * injection.
 */
package com.cytaria.di;

import android.content.Context;

import com.cytaria.di.providers.AppModule;
import com.cytaria.di.providers.ContextFactory;
import com.cytaria.di.providers.IoSchedulerFactory;
import com.cytaria.di.providers.LobbyApiFactory;
import com.cytaria.di.providers.LobbyBagRepoFactory;
import com.cytaria.di.providers.MainSchedulerFactory;
import com.cytaria.di.providers.OnboardingRepoFactory;
import com.cytaria.di.providers.OnboardingServiceFactory;
import com.cytaria.lobby.api.LobbyApi;
import com.cytaria.lobby.api.LobbyApiProvider;
import com.cytaria.lobby.presentation.base.LobbyMainPresenter;
import com.cytaria.lobby.presentation.view.LobbyMainActivity;
import com.cytaria.lobby.presentation.view.LobbyMainActivityHelper;
import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.repository.LobbyRepositoryFactory;
import com.cytaria.lobby.repository.LobbyRepositoryImpl;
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
import com.cytaria.onboarding.api.OnboardingApi;
import com.cytaria.onboarding.api.OnboardingApiFactory;
import com.cytaria.onboarding.interactor.CheckOtpUseCase;
import com.cytaria.onboarding.interactor.FetchUserUseCase;
import com.cytaria.onboarding.interactor.RequestOtpUseCase;
import com.cytaria.onboarding.interactor.ResendOtpUseCase;
import com.cytaria.onboarding.interactor.SubmitOtpUseCase;
import com.cytaria.onboarding.interactor.UpdateUserUseCase;
import com.cytaria.onboarding.presentation.otp.OtpPresenter;
import com.cytaria.onboarding.presentation.view.LoginActivity;
import com.cytaria.onboarding.presentation.view.LoginActivityInjector;
import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.repository.OnboardingRepositoryFactory;
import com.cytaria.onboarding.repository.OnboardingRepositoryImpl;

/**
 * Component that wires the onboarding and lobby dependencies into their activities.
 */
public final class LobbyComponentImpl implements ActivityInjector {
  /**
   * Cached supplier whose value is an OnboardingApi, built through OnboardingServiceFactory from
   * the module and OnboardingApiFactory.
   */
  private javax.inject.Provider<OnboardingApi> authRepositoryProvider;

  /**
   * Uncached supplier of OnboardingRepositoryImpl over the API provider; its only shown reader is
   * the cached binding below.
   */
  private javax.inject.Provider<OnboardingRepositoryImpl> authUseCaseProvider;

  /**
   * Cached OnboardingRepository binding handed to all six onboarding use cases, so every
   * LoginActivity injection from this component shares one repository.
   */
  private javax.inject.Provider<OnboardingRepository> loginUseCaseProvider;

  /**
   * Cached LobbyApi built via LobbyApiFactory from the module and LobbyApiProvider's factory.
   */
  private javax.inject.Provider<LobbyApi> lobbyApiProvider;

  /**
   * Uncached LobbyRepositoryImpl supplier over the cached API; only the cached binding below reads
   * it.
   */
  private javax.inject.Provider<LobbyRepositoryImpl> lobbyRepositoryProvider;

  /**
   * Cached LobbyRepository shared by all thirteen lobby use cases across every lobby injection
   * from this component.
   */
  private javax.inject.Provider<LobbyRepository> lobbyUseCaseProvider;

  /**
   * Cached Context obtained through ContextFactory from the module.
   */
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Module kept after initialize because every use-case builder reads the scheduler factory values
   * from it again on each injection.
   */
  private AppModule appComponent;

  /**
   * Private so instances come only from Builder.build, which has already ensured the module is
   * non-null.
   */
  private LobbyComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point of construction; setAppComponent must be called before build or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the one assigned just before it, so moving an
   * assignment earlier would pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck.provider memoizes: the first get() creates the value and later calls return that
    // same instance, with thread-safe initialization.
    this.authRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            OnboardingServiceFactory.create(builder.appComponent, OnboardingApiFactory.create()));
    // Not wrapped in DoubleCheck; caching for this chain happens at the next step, where the
    // repository binding is memoized.
    this.authUseCaseProvider = OnboardingRepositoryFactory.create(authRepositoryProvider);
    this.loginUseCaseProvider = dagger.internal.DoubleCheck.provider(
        OnboardingRepoFactory.create(builder.appComponent, authUseCaseProvider));
    // Lobby chain mirrors the onboarding one: cached API, uncached implementation, cached
    // repository binding.
    this.lobbyApiProvider = dagger.internal.DoubleCheck.provider(LobbyApiFactory.create(builder.appComponent,
        LobbyApiProvider.createFactory()));
    this.lobbyRepositoryProvider = LobbyRepositoryFactory.create(lobbyApiProvider);
    this.lobbyUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            LobbyBagRepoFactory.create(builder.appComponent, lobbyRepositoryProvider));
    // Context provider is memoized like the other module-backed bindings.
    this.contextProvider =
        dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appComponent));
  }

  /**
   * Each call hands the activity a freshly built presenter, so two calls yield two presenters that
   * still share one LobbyRepository.
   */
  @Override
  public void injectLobbyMainActivity(LobbyMainActivity activity) {
    injectLobbyMainActivity2(activity);
  }

  /**
   * Builds the presenter first, then passes it with the activity to
   * LobbyMainActivityHelper.setPresenter; returns the same instance.
   */
  private LobbyMainActivity injectLobbyMainActivity2(LobbyMainActivity instance) {
    LobbyMainActivityHelper.setPresenter(instance, createLobbyPresenter());
    return instance;
  }

  /**
   * Builds a FetchUserUseCase from the IoSchedulerFactory and MainSchedulerFactory values for
   * appComponent plus the cached onboarding repository; checkNotNull throws NullPointerException
   * with the quoted message if either value is null. The five onboarding builders below repeat
   * this pattern with other use-case types.
   */
  private FetchUserUseCase createSignUpUseCase() {
    return new FetchUserUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        loginUseCaseProvider.get());
  }

  /**
   * Same flow as the lobby entry, but for LoginActivity with an OtpPresenter.
   */
  @Override
  public void injectLoginActivity(LoginActivity activity) {
    injectLoginActivity2(activity);
  }

  /**
   * Passes the activity and a new OtpPresenter to LoginActivityInjector.injectPresenter and
   * returns the same instance.
   */
  private LoginActivity injectLoginActivity2(LoginActivity instance) {
    LoginActivityInjector.injectPresenter(instance, createLoginPresenter());
    return instance;
  }

  /**
   * Same pattern, producing a RequestOtpUseCase over the shared repository.
   */
  private RequestOtpUseCase createSignInUseCase() {
    return new RequestOtpUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        loginUseCaseProvider.get());
  }

  /**
   * Same pattern, producing a SubmitOtpUseCase.
   */
  private SubmitOtpUseCase createForgotPasswordUseCase() {
    return new SubmitOtpUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        loginUseCaseProvider.get());
  }

  /**
   * Same pattern, producing a ResendOtpUseCase.
   */
  private ResendOtpUseCase createResetPasswordUseCase() {
    return new ResendOtpUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        loginUseCaseProvider.get());
  }

  /**
   * Same pattern, producing an UpdateUserUseCase.
   */
  private UpdateUserUseCase createVerifyUseCase() {
    return new UpdateUserUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        loginUseCaseProvider.get());
  }

  /**
   * Same pattern, producing a CheckOtpUseCase.
   */
  private CheckOtpUseCase createLogoutUseCase() {
    return new CheckOtpUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        loginUseCaseProvider.get());
  }

  /**
   * Arguments are positional in OtpPresenter's constructor order: FetchUser, RequestOtp,
   * SubmitOtp, ResendOtp, UpdateUser, CheckOtp; six new use cases are built per call, all over one
   * repository instance.
   */
  private OtpPresenter createLoginPresenter() {
    return new OtpPresenter(
        createSignUpUseCase(),
        createSignInUseCase(),
        createForgotPasswordUseCase(),
        createResetPasswordUseCase(),
        createVerifyUseCase(),
        createLogoutUseCase());
  }

  /**
   * First of thirteen lobby use-case builders; each repeats the scheduler null checks above and
   * reads the cached LobbyRepository.
   */
  private LobbyInfoUseCase createLobbyJoinUseCase() {
    return new LobbyInfoUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a LobbyGamesUseCase with the same inputs.
   */
  private LobbyGamesUseCase createLobbyTableUseCase() {
    return new LobbyGamesUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a ProfileUseCase with the same inputs.
   */
  private ProfileUseCase createLobbyRoomUseCase() {
    return new ProfileUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a WalletBalanceUseCase with the same inputs.
   */
  private WalletBalanceUseCase createLobbyPlayerUseCase() {
    return new WalletBalanceUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a DepositDataUseCase with the same inputs.
   */
  private DepositDataUseCase createLobbyFilterUseCase() {
    return new DepositDataUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a UserBalanceByIdUseCase with the same inputs.
   */
  private UserBalanceByIdUseCase createLobbyFeedUseCase() {
    return new UserBalanceByIdUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a TableBalanceUseCase with the same inputs.
   */
  private TableBalanceUseCase createLobbyChatUseCase() {
    return new TableBalanceUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a TransferMoneyUseCase with the same inputs.
   */
  private TransferMoneyUseCase createLobbyBonusUseCase() {
    return new TransferMoneyUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a ChipBalanceUseCase with the same inputs.
   */
  private ChipBalanceUseCase createLobbyStatsUseCase() {
    return new ChipBalanceUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a BalanceByCurrencyUseCase with the same inputs.
   */
  private BalanceByCurrencyUseCase createLobbyRewardUseCase() {
    return new BalanceByCurrencyUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a TransactionHistoryUseCase with the same inputs.
   */
  private TransactionHistoryUseCase createLobbyNotifyUseCase() {
    return new TransactionHistoryUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a TournamentsUseCase with the same inputs.
   */
  private TournamentsUseCase createLobbyShopUseCase() {
    return new TournamentsUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Produces a SessionTokenUseCase, the last lobby builder.
   */
  private SessionTokenUseCase createLobbyProfileUseCase() {
    return new SessionTokenUseCase(
        dagger.internal.Preconditions.checkNotNull(
            IoSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        dagger.internal.Preconditions.checkNotNull(
            MainSchedulerFactory.create(appComponent),
            "Cannot return null from a non-@Nullable @Provides method"),
        lobbyUseCaseProvider.get());
  }

  /**
   * Constructs all thirteen lobby use cases in the order LobbyMainPresenter's constructor takes
   * them; because they share one cached repository, only the use-case and presenter objects are
   * new per injection.
   */
  private LobbyMainPresenter createLobbyPresenter() {
    return new LobbyMainPresenter(
        createLobbyJoinUseCase(),
        createLobbyTableUseCase(),
        createLobbyRoomUseCase(),
        createLobbyPlayerUseCase(),
        createLobbyFilterUseCase(),
        createLobbyFeedUseCase(),
        createLobbyChatUseCase(),
        createLobbyBonusUseCase(),
        createLobbyStatsUseCase(),
        createLobbyRewardUseCase(),
        createLobbyNotifyUseCase(),
        createLobbyShopUseCase(),
        createLobbyProfileUseCase());
  }

  /**
   * Collects the single required AppModule before the component exists.
   */
  public static final class Builder {
    /**
     * Stays null until setAppComponent succeeds, and build relies on that null to detect a missing
     * call.
     */
    private AppModule appComponent;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException rather than waiting for build, and returns
     * this for chaining.
     */
    public Builder setAppComponent(AppModule appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException, for example "com.cytaria.di.providers.AppModule must be set",
     * when setAppComponent was never called; the return type exposes only the ActivityInjector
     * interface.
     */
    public ActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Hands the builder to the private constructor, which copies the module and wires the
      // providers.
      return new LobbyComponentImpl(this);
    }
  }
}
