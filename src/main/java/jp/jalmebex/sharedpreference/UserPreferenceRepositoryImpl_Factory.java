/*
 * Dagger factory for UserPreferenceRepositoryImpl: get() pulls a UserPreference from the stored
 * provider and wraps it in a new repository through newInstance.
 */
package jp.jalmebex.sharedpreference;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.preference.UserPreference;

public final class UserPreferenceRepositoryImpl_Factory implements Factory<UserPreferenceRepositoryImpl> {
  /**
   * Supplies the UserPreference handed to the repository, and is read only in get(), never in the
   * constructor.
   */
  private final Provider<UserPreference> preferenceProvider;

  public UserPreferenceRepositoryImpl_Factory(Provider<UserPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public UserPreferenceRepositoryImpl get() {
    return newInstance(preferenceProvider.get());
  }

  public static UserPreferenceRepositoryImpl_Factory create(
      Provider<UserPreference> preferenceProvider) {
    return new UserPreferenceRepositoryImpl_Factory(preferenceProvider);
  }

  public static UserPreferenceRepositoryImpl newInstance(UserPreference preference) {
    return new UserPreferenceRepositoryImpl(preference);
  }
}
