/*
 * Supplies PaletteObjectListRouter to Dagger by fetching a NavController from a provider whenever
 * get() is called and passing it to RouterModule.INSTANCE.providePaletteObjectListRouter.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.list.PaletteObjectListRouter;

public final class RouterModule_ProvidePaletteObjectListRouterFactory implements Factory<PaletteObjectListRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvidePaletteObjectListRouterFactory(
      Provider<NavController> navControllerProvider) {
    // Only stores the provider; no NavController is requested while the factory is being built.
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public PaletteObjectListRouter get() {
    return providePaletteObjectListRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvidePaletteObjectListRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvidePaletteObjectListRouterFactory(navControllerProvider);
  }

  public static PaletteObjectListRouter providePaletteObjectListRouter(NavController navController) {
    // Guards against a null from the module: checkNotNullFromProvides throws NullPointerException,
    // so get() either returns a router or fails.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.providePaletteObjectListRouter(navController));
  }
}
