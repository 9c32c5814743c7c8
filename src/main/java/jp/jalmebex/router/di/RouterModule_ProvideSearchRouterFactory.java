/*
 * Supplies SearchRouter to Dagger by passing a NavController, obtained from a provider when get()
 * runs, to RouterModule.INSTANCE.provideSearchRouter.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.search.SearchRouter;

public final class RouterModule_ProvideSearchRouterFactory implements Factory<SearchRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideSearchRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SearchRouter get() {
    return provideSearchRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideSearchRouterFactory create(
      Provider<NavController> navControllerProvider) {
    // Builds the factory around the provider without calling it.
    return new RouterModule_ProvideSearchRouterFactory(navControllerProvider);
  }

  public static SearchRouter provideSearchRouter(NavController navController) {
    // Rejects a null router from the module with a NullPointerException, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideSearchRouter(navController));
  }
}
