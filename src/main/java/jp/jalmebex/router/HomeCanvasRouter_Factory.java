/*
 * Builds HomeCanvasRouter for Dagger, reading the NavController from its provider each time get()
 * runs.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCanvasRouter_Factory implements Factory<HomeCanvasRouter> {
  private final Provider<NavController> navControllerProvider;

  public HomeCanvasRouter_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public HomeCanvasRouter get() {
    // Nothing is stored here, so each call yields a distinct router instance.
    return newInstance(navControllerProvider.get());
  }

  public static HomeCanvasRouter_Factory create(Provider<NavController> navControllerProvider) {
    return new HomeCanvasRouter_Factory(navControllerProvider);
  }

  public static HomeCanvasRouter newInstance(NavController navController) {
    return new HomeCanvasRouter(navController);
  }
}
