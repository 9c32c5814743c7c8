/*
 * Creates UserPreferenceImpl in the same way: each get call reads a Context from the stored
 * provider and passes it through newInstance to the constructor, so repeated get calls return
 * distinct objects.
 */
package jp.jalmebex.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferenceImpl_Factory implements Factory<UserPreferenceImpl> {
  private final Provider<Context> contextProvider;

  public UserPreferenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static UserPreferenceImpl_Factory create(Provider<Context> contextProvider) {
    return new UserPreferenceImpl_Factory(contextProvider);
  }

  public static UserPreferenceImpl newInstance(Context context) {
    return new UserPreferenceImpl(context);
  }
}
