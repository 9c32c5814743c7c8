/*
 * Builds PaletteObjectListRouterImpl for Dagger from a NavController provider; create() only
 * stores the provider and defers the controller lookup to get().
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaletteObjectListRouterImpl_Factory implements Factory<PaletteObjectListRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public PaletteObjectListRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public PaletteObjectListRouterImpl get() {
    // Every call constructs a new router; reuse across injections depends on scoping outside this
    // class.
    return newInstance(navControllerProvider.get());
  }

  public static PaletteObjectListRouterImpl_Factory create(
      Provider<NavController> navControllerProvider) {
    return new PaletteObjectListRouterImpl_Factory(navControllerProvider);
  }

  public static PaletteObjectListRouterImpl newInstance(NavController navController) {
    return new PaletteObjectListRouterImpl(navController);
  }
}
