/*
 * Builds SpecialPaletteObjectListRouterImpl objects for Dagger from a NavController that comes
 * through a Provider. The NavController is looked up only when get() runs, not when the factory is
 * built, and each get() call constructs a new router with new.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialPaletteObjectListRouterImpl_Factory implements Factory<SpecialPaletteObjectListRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public SpecialPaletteObjectListRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SpecialPaletteObjectListRouterImpl get() {
    // The provider is asked again on every call, so the router receives whatever NavController the
    // provider yields at that moment.
    return newInstance(navControllerProvider.get());
  }

  public static SpecialPaletteObjectListRouterImpl_Factory create(
      Provider<NavController> navControllerProvider) {
    return new SpecialPaletteObjectListRouterImpl_Factory(navControllerProvider);
  }

  public static SpecialPaletteObjectListRouterImpl newInstance(NavController navController) {
    return new SpecialPaletteObjectListRouterImpl(navController);
  }
}
