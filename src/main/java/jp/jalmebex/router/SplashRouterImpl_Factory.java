/*
 * Supplies SplashRouterImpl instances to Dagger by pulling a Context from its provider at get()
 * time and passing it to a new router on each call.
 */
package jp.jalmebex.router;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRouterImpl_Factory implements Factory<SplashRouterImpl> {
  private final Provider<Context> contextProvider;

  public SplashRouterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashRouterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SplashRouterImpl_Factory create(Provider<Context> contextProvider) {
    return new SplashRouterImpl_Factory(contextProvider);
  }

  /**
   * Static entry for callers that already hold a Context; it skips the provider.
   */
  public static SplashRouterImpl newInstance(Context context) {
    return new SplashRouterImpl(context);
  }
}
