/*
 * Produces MyListRouter for injection: get() draws a NavController from the provider and passes it
 * to RouterModule.INSTANCE.provideMyListRouter, whose return value must not be null.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.mylist.MyListRouter;

public final class RouterModule_ProvideMyListRouterFactory implements Factory<MyListRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideMyListRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public MyListRouter get() {
    // The provider is called each time, so repeated get() calls receive whatever NavController
    // that provider returns on each call.
    return provideMyListRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideMyListRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideMyListRouterFactory(navControllerProvider);
  }

  public static MyListRouter provideMyListRouter(NavController navController) {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideMyListRouter(navController));
  }
}
