/*
 * Builds a SplashRouter for Dagger. get() takes an activity Context from its provider and passes
 * it to RouterModule.INSTANCE.provideSplashRouter, and the static helper does the same for callers
 * that already hold a Context.
 */
package jp.jalmebex.router.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.splash.SplashRouter;

public final class RouterModule_ProvideSplashRouterFactory implements Factory<SplashRouter> {
  private final Provider<Context> activityContextProvider;

  public RouterModule_ProvideSplashRouterFactory(Provider<Context> activityContextProvider) {
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public SplashRouter get() {
    // The Context is resolved again on every get() call; this class caches nothing.
    return provideSplashRouter(activityContextProvider.get());
  }

  public static RouterModule_ProvideSplashRouterFactory create(
      Provider<Context> activityContextProvider) {
    return new RouterModule_ProvideSplashRouterFactory(activityContextProvider);
  }

  public static SplashRouter provideSplashRouter(Context activityContext) {
    // checkNotNullFromProvides throws if the module method returns null, so null never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideSplashRouter(activityContext));
  }
}
