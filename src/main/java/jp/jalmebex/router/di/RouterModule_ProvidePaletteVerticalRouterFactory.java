/*
 * Resolves PaletteVerticalRouter: get() obtains a NavController from the provider on each call and
 * returns the router built by the module's providePaletteVerticalRouter once it is confirmed
 * non-null.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.list.PaletteVerticalRouter;

public final class RouterModule_ProvidePaletteVerticalRouterFactory implements Factory<PaletteVerticalRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvidePaletteVerticalRouterFactory(
      Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public PaletteVerticalRouter get() {
    return providePaletteVerticalRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvidePaletteVerticalRouterFactory create(
      Provider<NavController> navControllerProvider) {
    // Wraps the provider without calling it, so resolution waits until get() is called.
    return new RouterModule_ProvidePaletteVerticalRouterFactory(navControllerProvider);
  }

  public static PaletteVerticalRouter providePaletteVerticalRouter(NavController navController) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.providePaletteVerticalRouter(navController));
  }
}
