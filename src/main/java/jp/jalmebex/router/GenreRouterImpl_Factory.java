/*
 * Builds GenreRouterImpl for Dagger, taking the NavController from its provider only when get() is
 * called.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenreRouterImpl_Factory implements Factory<GenreRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public GenreRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public GenreRouterImpl get() {
    // Each call constructs a new router; nothing is cached between calls.
    return newInstance(navControllerProvider.get());
  }

  public static GenreRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new GenreRouterImpl_Factory(navControllerProvider);
  }

  public static GenreRouterImpl newInstance(NavController navController) {
    return new GenreRouterImpl(navController);
  }
}
