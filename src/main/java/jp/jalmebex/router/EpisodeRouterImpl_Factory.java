/*
 * Builds EpisodeRouterImpl for Dagger from two providers, an app Context and a NavController. Both
 * are resolved only inside get(), and each call builds a new router from them.
 */
package jp.jalmebex.router;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeRouterImpl_Factory implements Factory<EpisodeRouterImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<NavController> navControllerProvider;

  public EpisodeRouterImpl_Factory(Provider<Context> appContextProvider,
      Provider<NavController> navControllerProvider) {
    this.appContextProvider = appContextProvider;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public EpisodeRouterImpl get() {
    // Java evaluates the arguments left to right, so the Context provider runs before the
    // NavController provider, matching the constructor's parameter order.
    return newInstance(appContextProvider.get(), navControllerProvider.get());
  }

  public static EpisodeRouterImpl_Factory create(Provider<Context> appContextProvider, Provider<NavController> navControllerProvider) {
    return new EpisodeRouterImpl_Factory(appContextProvider, navControllerProvider);
  }

  public static EpisodeRouterImpl newInstance(Context appContext, NavController navController) {
    // Static form for callers that already hold both dependencies and need no providers.
    return new EpisodeRouterImpl(appContext, navController);
  }
}
