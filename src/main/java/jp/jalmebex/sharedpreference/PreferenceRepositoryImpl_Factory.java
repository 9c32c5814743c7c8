/*
 * Dagger factory that builds a PreferenceRepositoryImpl around a Preference taken from the held
 * provider each time get() is called.
 */
package jp.jalmebex.sharedpreference;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.preference.Preference;

public final class PreferenceRepositoryImpl_Factory implements Factory<PreferenceRepositoryImpl> {
  private final Provider<Preference> preferenceProvider;

  public PreferenceRepositoryImpl_Factory(Provider<Preference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public PreferenceRepositoryImpl get() {
    return newInstance(preferenceProvider.get());
  }

  public static PreferenceRepositoryImpl_Factory create(Provider<Preference> preferenceProvider) {
    return new PreferenceRepositoryImpl_Factory(preferenceProvider);
  }

  /**
   * Lets generated code or tests build the repository from an existing Preference without a
   * provider.
   */
  public static PreferenceRepositoryImpl newInstance(Preference preference) {
    return new PreferenceRepositoryImpl(preference);
  }
}
