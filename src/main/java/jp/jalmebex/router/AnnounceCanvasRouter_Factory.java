/*
 * Builds AnnounceCanvasRouter for Dagger, reading the NavController from its provider only when
 * get() is called.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnounceCanvasRouter_Factory implements Factory<AnnounceCanvasRouter> {
  private final Provider<NavController> navControllerProvider;

  public AnnounceCanvasRouter_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public AnnounceCanvasRouter get() {
    // No instance is kept, so every get() constructs a separate router around the current
    // controller.
    return newInstance(navControllerProvider.get());
  }

  public static AnnounceCanvasRouter_Factory create(Provider<NavController> navControllerProvider) {
    return new AnnounceCanvasRouter_Factory(navControllerProvider);
  }

  public static AnnounceCanvasRouter newInstance(NavController navController) {
    return new AnnounceCanvasRouter(navController);
  }
}
