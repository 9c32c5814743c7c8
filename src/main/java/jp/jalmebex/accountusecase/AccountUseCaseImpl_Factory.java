/*
 * Builds AccountUseCaseImpl instances from four providers stored at construction. get() takes one
 * value from each provider in a fixed order (preferences, logout repository, connection manager,
 * master repository) and hands them to newInstance, which calls the AccountUseCaseImpl
 * constructor. create() is a static equivalent of the constructor.
 */
package jp.jalmebex.accountusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.connectionmanager.ConnectionManager;
import jp.jalmebex.master.MasterRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.users.UserLogoutRepository;

public final class AccountUseCaseImpl_Factory implements Factory<AccountUseCaseImpl> {
  private final Provider<PreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<UserLogoutRepository> userLogoutRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<MasterRepository> masterRepositoryProvider;

  public AccountUseCaseImpl_Factory(
      Provider<PreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserLogoutRepository> userLogoutRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<MasterRepository> masterRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.userLogoutRepositoryProvider = userLogoutRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.masterRepositoryProvider = masterRepositoryProvider;
  }

  @Override
  public AccountUseCaseImpl get() {
    // Every call asks each provider again, so whether repeated get() calls share dependencies is
    // decided by each provider, not by this factory.
    return newInstance(sharedPreferenceRepositoryProvider.get(), userLogoutRepositoryProvider.get(), connectionManagerProvider.get(), masterRepositoryProvider.get());
  }

  public static AccountUseCaseImpl_Factory create(
      Provider<PreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserLogoutRepository> userLogoutRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<MasterRepository> masterRepositoryProvider) {
    return new AccountUseCaseImpl_Factory(sharedPreferenceRepositoryProvider, userLogoutRepositoryProvider, connectionManagerProvider, masterRepositoryProvider);
  }

  /**
   * Static so code that already holds the four dependencies can build the use case without
   * wrapping them in providers; argument order must match the AccountUseCaseImpl constructor.
   */
  public static AccountUseCaseImpl newInstance(PreferenceRepository sharedPreferenceRepository,
      UserLogoutRepository userLogoutRepository, ConnectionManager connectionManager,
      MasterRepository masterRepository) {
    return new AccountUseCaseImpl(sharedPreferenceRepository, userLogoutRepository, connectionManager, masterRepository);
  }
}
