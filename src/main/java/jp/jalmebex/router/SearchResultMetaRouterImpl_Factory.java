/*
 * Builds SearchResultMetaRouterImpl for Dagger from a NavController provider, resolving the
 * controller only inside get().
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultMetaRouterImpl_Factory implements Factory<SearchResultMetaRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public SearchResultMetaRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SearchResultMetaRouterImpl get() {
    // A new router per call; this class keeps no reference, so reuse depends on outside scoping.
    return newInstance(navControllerProvider.get());
  }

  public static SearchResultMetaRouterImpl_Factory create(
      Provider<NavController> navControllerProvider) {
    return new SearchResultMetaRouterImpl_Factory(navControllerProvider);
  }

  public static SearchResultMetaRouterImpl newInstance(NavController navController) {
    return new SearchResultMetaRouterImpl(navController);
  }
}
