/*
 * Builds LoginUseCaseImpl for Dagger from five repository providers. create stores the providers.
 * get asks each provider for a value in constructor order and passes them to newInstance, which
 * calls the constructor directly. Because get calls every provider each time, each call returns a
 * new LoginUseCaseImpl; whether the repositories inside are shared depends on the providers passed
 * in.
 */
package jp.jalmebex.loginusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.master.MasterRepository;
import jp.jalmebex.onetimetoken.OnetimeTokenRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.users.UserAccessHistoryRepository;
import jp.jalmebex.users.UserAuthRepository;

public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<OnetimeTokenRepository> onetimeTokenRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserAccessHistoryRepository> userAccessHistoryRepositoryProvider;

  private final Provider<MasterRepository> masterRepositoryProvider;

  public LoginUseCaseImpl_Factory(
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<OnetimeTokenRepository> onetimeTokenRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserAccessHistoryRepository> userAccessHistoryRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider) {
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.onetimeTokenRepositoryProvider = onetimeTokenRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userAccessHistoryRepositoryProvider = userAccessHistoryRepositoryProvider;
    this.masterRepositoryProvider = masterRepositoryProvider;
  }

  @Override
  public LoginUseCaseImpl get() {
    // Provider results are passed in the constructor's parameter order, so reordering fields or
    // parameters must keep the two in step. If any provider throws, construction is abandoned.
    return newInstance(
        userAuthRepositoryProvider.get(),
        onetimeTokenRepositoryProvider.get(),
        preferenceRepositoryProvider.get(),
        userAccessHistoryRepositoryProvider.get(),
        masterRepositoryProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so no repository is created until get runs.
   */
  public static LoginUseCaseImpl_Factory create(
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<OnetimeTokenRepository> onetimeTokenRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserAccessHistoryRepository> userAccessHistoryRepositoryProvider,
      Provider<MasterRepository> masterRepositoryProvider) {
    return new LoginUseCaseImpl_Factory(
        userAuthRepositoryProvider,
        onetimeTokenRepositoryProvider,
        preferenceRepositoryProvider,
        userAccessHistoryRepositoryProvider,
        masterRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all five repositories build the use case without going
   * through providers.
   */
  public static LoginUseCaseImpl newInstance(
      UserAuthRepository userAuthRepository,
      OnetimeTokenRepository onetimeTokenRepository,
      PreferenceRepository preferenceRepository,
      UserAccessHistoryRepository userAccessHistoryRepository,
      MasterRepository masterRepository) {
    return new LoginUseCaseImpl(
        userAuthRepository,
        onetimeTokenRepository,
        preferenceRepository,
        userAccessHistoryRepository,
        masterRepository);
  }
}
