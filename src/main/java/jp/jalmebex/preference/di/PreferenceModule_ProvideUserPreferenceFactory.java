/*
 * Follows the same pattern for UserPreference: the stored module instance and a Context taken from
 * the provider on each get are passed to provideUserPreference, which delegates to the module's
 * own method.
 */
package jp.jalmebex.preference.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.preference.UserPreference;

public final class PreferenceModule_ProvideUserPreferenceFactory implements Factory<UserPreference> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideUserPreferenceFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreference get() {
    return provideUserPreference(module, contextProvider.get());
  }

  public static PreferenceModule_ProvideUserPreferenceFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideUserPreferenceFactory(module, contextProvider);
  }

  public static UserPreference provideUserPreference(PreferenceModule instance, Context context) {
    // A null return from the module is rejected here through Dagger's Preconditions, so the
    // problem surfaces at injection time rather than later as a null dereference.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreference(context));
  }
}
