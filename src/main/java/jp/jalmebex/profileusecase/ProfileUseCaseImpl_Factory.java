/*
 * Builds ProfileUseCaseImpl instances for Dagger from three providers held by the factory. Each
 * get() asks the providers for their dependencies, in the order user-me repository, user
 * preference repository, preference repository. It then passes them to newInstance, which calls
 * the constructor directly. create is the static way to build the factory itself.
 */
package jp.jalmebex.profileusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.sharedpreference.UserPreferenceRepository;
import jp.jalmebex.users.UserMeRepository;

public final class ProfileUseCaseImpl_Factory implements Factory<ProfileUseCaseImpl> {
  private final Provider<UserMeRepository> userMeRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public ProfileUseCaseImpl_Factory(Provider<UserMeRepository> userMeRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.userMeRepositoryProvider = userMeRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Makes a new ProfileUseCaseImpl on every call; whether the three dependencies are shared
   * between calls depends on the providers that were passed in.
   */
  @Override
  public ProfileUseCaseImpl get() {
    return newInstance(userMeRepositoryProvider.get(), userPreferenceRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  public static ProfileUseCaseImpl_Factory create(
      Provider<UserMeRepository> userMeRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ProfileUseCaseImpl_Factory(userMeRepositoryProvider, userPreferenceRepositoryProvider, preferenceRepositoryProvider);
  }

  /**
   * Usable without providers when the dependencies are already at hand; the argument order must
   * match the ProfileUseCaseImpl constructor.
   */
  public static ProfileUseCaseImpl newInstance(UserMeRepository userMeRepository,
      UserPreferenceRepository userPreferenceRepository,
      PreferenceRepository preferenceRepository) {
    return new ProfileUseCaseImpl(userMeRepository, userPreferenceRepository, preferenceRepository);
  }
}
