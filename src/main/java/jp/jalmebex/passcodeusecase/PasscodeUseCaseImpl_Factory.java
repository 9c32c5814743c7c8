/*
 * Builds PasscodeUseCaseImpl for Dagger: create wraps the two providers, and each get call pulls a
 * PreferenceRepository and a UserLogoutRepository from them and hands both to newInstance, which
 * calls the constructor.
 */
package jp.jalmebex.passcodeusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.users.UserLogoutRepository;

public final class PasscodeUseCaseImpl_Factory implements Factory<PasscodeUseCaseImpl> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserLogoutRepository> userLogoutRepositoryProvider;

  public PasscodeUseCaseImpl_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserLogoutRepository> userLogoutRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userLogoutRepositoryProvider = userLogoutRepositoryProvider;
  }

  @Override
  public PasscodeUseCaseImpl get() {
    // Providers are read on every call rather than in the constructor, so whether a dependency is
    // shared or fresh is decided by the provider passed in, not here.
    return newInstance(preferenceRepositoryProvider.get(), userLogoutRepositoryProvider.get());
  }

  public static PasscodeUseCaseImpl_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserLogoutRepository> userLogoutRepositoryProvider) {
    return new PasscodeUseCaseImpl_Factory(preferenceRepositoryProvider, userLogoutRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies and need no Provider wrappers.
   */
  public static PasscodeUseCaseImpl newInstance(PreferenceRepository preferenceRepository,
      UserLogoutRepository userLogoutRepository) {
    return new PasscodeUseCaseImpl(preferenceRepository, userLogoutRepository);
  }
}
