/*
 * Resolves SearchPersonResultRouter for Dagger by drawing a NavController from its provider on
 * every get() and delegating construction to
 * RouterModule.INSTANCE.provideSearchPersonResultRouter, with a null check on the result.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.search.SearchPersonResultRouter;

public final class RouterModule_ProvideSearchPersonResultRouterFactory implements Factory<SearchPersonResultRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideSearchPersonResultRouterFactory(
      Provider<NavController> navControllerProvider) {
    // The provider is kept unresolved here; its get() runs only inside this factory's get().
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SearchPersonResultRouter get() {
    return provideSearchPersonResultRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideSearchPersonResultRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideSearchPersonResultRouterFactory(navControllerProvider);
  }

  public static SearchPersonResultRouter provideSearchPersonResultRouter(
      NavController navController) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideSearchPersonResultRouter(navController));
  }
}
