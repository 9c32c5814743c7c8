/*
 * Builds SearchPersonResultRouterImpl for Dagger from a NavController provider; the factory holds
 * only the provider, and the controller is fetched when get() runs.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPersonResultRouterImpl_Factory implements Factory<SearchPersonResultRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public SearchPersonResultRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SearchPersonResultRouterImpl get() {
    // Each call constructs a separate router around the controller supplied at that moment.
    return newInstance(navControllerProvider.get());
  }

  public static SearchPersonResultRouterImpl_Factory create(
      Provider<NavController> navControllerProvider) {
    return new SearchPersonResultRouterImpl_Factory(navControllerProvider);
  }

  public static SearchPersonResultRouterImpl newInstance(NavController navController) {
    return new SearchPersonResultRouterImpl(navController);
  }
}
