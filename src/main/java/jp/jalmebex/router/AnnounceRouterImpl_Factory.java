/*
 * Builds AnnounceRouterImpl for Dagger from a NavController provider, deferring the lookup of the
 * controller until get() runs.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnounceRouterImpl_Factory implements Factory<AnnounceRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public AnnounceRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public AnnounceRouterImpl get() {
    // A new router is constructed per call; this class keeps no reference to it.
    return newInstance(navControllerProvider.get());
  }

  public static AnnounceRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new AnnounceRouterImpl_Factory(navControllerProvider);
  }

  public static AnnounceRouterImpl newInstance(NavController navController) {
    return new AnnounceRouterImpl(navController);
  }
}
