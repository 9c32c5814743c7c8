/*
 * Creates PreferenceImpl from a Context supplied by Dagger; get fetches the Context from the
 * provider on each call and passes it to newInstance, which calls the constructor, so every call
 * yields a separate instance.
 */
package jp.jalmebex.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceImpl_Factory implements Factory<PreferenceImpl> {
  private final Provider<Context> contextProvider;

  public PreferenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferenceImpl_Factory(contextProvider);
  }

  public static PreferenceImpl newInstance(Context context) {
    return new PreferenceImpl(context);
  }
}
