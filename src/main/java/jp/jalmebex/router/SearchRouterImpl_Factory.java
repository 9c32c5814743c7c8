/*
 * Builds SearchRouterImpl for Dagger, querying the NavController provider only when get() is
 * called.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRouterImpl_Factory implements Factory<SearchRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public SearchRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SearchRouterImpl get() {
    // Every call constructs a fresh router; nothing is cached between calls.
    return newInstance(navControllerProvider.get());
  }

  public static SearchRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new SearchRouterImpl_Factory(navControllerProvider);
  }

  public static SearchRouterImpl newInstance(NavController navController) {
    return new SearchRouterImpl(navController);
  }
}
