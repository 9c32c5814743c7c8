/*
 * Resolves AnnounceRouter for Dagger: get() pulls a NavController from its provider and forwards
 * it to the module's provideAnnounceRouter, whose result passes through a null check.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.announce.AnnounceRouter;

public final class RouterModule_ProvideAnnounceRouterFactory implements Factory<AnnounceRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideAnnounceRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public AnnounceRouter get() {
    return provideAnnounceRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideAnnounceRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideAnnounceRouterFactory(navControllerProvider);
  }

  public static AnnounceRouter provideAnnounceRouter(NavController navController) {
    // A null return from the module method becomes a NullPointerException here, so null never
    // reaches the injection sites.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideAnnounceRouter(navController));
  }
}
