/*
 * Resolves HistoryRouter: each get() call takes a NavController from the stored provider and
 * returns what RouterModule.INSTANCE.provideHistoryRouter builds from it, after a null check.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.mylist.history.HistoryRouter;

public final class RouterModule_ProvideHistoryRouterFactory implements Factory<HistoryRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideHistoryRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public HistoryRouter get() {
    return provideHistoryRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideHistoryRouterFactory create(
      Provider<NavController> navControllerProvider) {
    // Equivalent to calling the constructor; the provider is stored, not called.
    return new RouterModule_ProvideHistoryRouterFactory(navControllerProvider);
  }

  public static HistoryRouter provideHistoryRouter(NavController navController) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideHistoryRouter(navController));
  }
}
