/*
 * Provides SearchResultMetaRouter: get() asks the provider for a NavController and returns the
 * router that the module's provideSearchResultMetaRouter builds from it, failing on null.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.search.SearchResultMetaRouter;

public final class RouterModule_ProvideSearchResultMetaRouterFactory implements Factory<SearchResultMetaRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideSearchResultMetaRouterFactory(
      Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SearchResultMetaRouter get() {
    // The NavController is fetched again on each call, so this factory holds no router or
    // controller between calls.
    return provideSearchResultMetaRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideSearchResultMetaRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideSearchResultMetaRouterFactory(navControllerProvider);
  }

  public static SearchResultMetaRouter provideSearchResultMetaRouter(NavController navController) {
    // A null result from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideSearchResultMetaRouter(navController));
  }
}
