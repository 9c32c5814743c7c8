/*
 * Exposes the Preference that PreferenceModule.providePreference builds to Dagger's graph. get
 * reads a Context and calls the static providePreference with the stored module instance, so the
 * module's method, not this class, decides which Preference implementation is returned.
 */
package jp.jalmebex.preference.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.preference.Preference;

public final class PreferenceModule_ProvidePreferenceFactory implements Factory<Preference> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePreferenceFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference get() {
    return providePreference(module, contextProvider.get());
  }

  public static PreferenceModule_ProvidePreferenceFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePreferenceFactory(module, contextProvider);
  }

  public static Preference providePreference(PreferenceModule instance, Context context) {
    // checkNotNullFromProvides makes a null result from the module method fail at once with an
    // exception instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providePreference(context));
  }
}
