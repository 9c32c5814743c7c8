/*
 * Provides EpisodeRouter by passing a Context and a NavController to
 * RouterModule.INSTANCE.provideEpisodeRouter, and rejects a null result before returning it. Both
 * dependencies are obtained from their providers each time get() is called.
 */
package jp.jalmebex.router.di;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.episode.EpisodeRouter;

public final class RouterModule_ProvideEpisodeRouterFactory implements Factory<EpisodeRouter> {
  private final Provider<Context> contextProvider;

  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideEpisodeRouterFactory(Provider<Context> contextProvider,
      Provider<NavController> navControllerProvider) {
    this.contextProvider = contextProvider;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public EpisodeRouter get() {
    // The Context is fetched before the NavController because Java evaluates call arguments left
    // to right.
    return provideEpisodeRouter(contextProvider.get(), navControllerProvider.get());
  }

  public static RouterModule_ProvideEpisodeRouterFactory create(
      Provider<Context> contextProvider, Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideEpisodeRouterFactory(contextProvider, navControllerProvider);
  }

  public static EpisodeRouter provideEpisodeRouter(Context context, NavController navController) {
    // Can be called directly when both dependencies are already at hand; the same null check
    // applies.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideEpisodeRouter(context, navController));
  }
}
