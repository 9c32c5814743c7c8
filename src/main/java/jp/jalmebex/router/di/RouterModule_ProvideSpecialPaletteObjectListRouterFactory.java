/*
 * Supplies the SpecialPaletteObjectListRouter binding by fetching a NavController from a provider
 * on each get() and delegating to RouterModule.INSTANCE.provideSpecialPaletteObjectListRouter.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.list.SpecialPaletteObjectListRouter;

public final class RouterModule_ProvideSpecialPaletteObjectListRouterFactory implements Factory<SpecialPaletteObjectListRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideSpecialPaletteObjectListRouterFactory(
      Provider<NavController> navControllerProvider) {
    // Only stores the provider; the NavController lookup is put off until get() is called.
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SpecialPaletteObjectListRouter get() {
    return provideSpecialPaletteObjectListRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideSpecialPaletteObjectListRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideSpecialPaletteObjectListRouterFactory(navControllerProvider);
  }

  public static SpecialPaletteObjectListRouter provideSpecialPaletteObjectListRouter(
      NavController navController) {
    // The module's return value passes through checkNotNullFromProvides, which throws
    // NullPointerException on null, so get() either yields a router or fails.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideSpecialPaletteObjectListRouter(navController));
  }
}
