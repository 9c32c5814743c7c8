/*
 * Supplies GenreRouter for Dagger by asking its provider for a NavController on each get() and
 * delegating to the module's provideGenreRouter.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.list.GenreRouter;

public final class RouterModule_ProvideGenreRouterFactory implements Factory<GenreRouter> {
  private final Provider<NavController> navControllerProvider;

  /**
   * Only stores the provider; nothing is resolved until get() is called.
   */
  public RouterModule_ProvideGenreRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public GenreRouter get() {
    return provideGenreRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideGenreRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideGenreRouterFactory(navControllerProvider);
  }

  public static GenreRouter provideGenreRouter(NavController navController) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so no
    // injection site receives null.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideGenreRouter(navController));
  }
}
