/*
 * Builds PaletteVerticalRouterImpl for Dagger from a NavController provider, resolving the
 * controller only when get() is called.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaletteVerticalRouterImpl_Factory implements Factory<PaletteVerticalRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public PaletteVerticalRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public PaletteVerticalRouterImpl get() {
    // A new router is created per call, wrapping whatever controller the provider returns then.
    return newInstance(navControllerProvider.get());
  }

  public static PaletteVerticalRouterImpl_Factory create(
      Provider<NavController> navControllerProvider) {
    return new PaletteVerticalRouterImpl_Factory(navControllerProvider);
  }

  public static PaletteVerticalRouterImpl newInstance(NavController navController) {
    return new PaletteVerticalRouterImpl(navController);
  }
}
