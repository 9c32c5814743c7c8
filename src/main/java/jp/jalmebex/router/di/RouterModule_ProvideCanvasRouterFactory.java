/*
 * Provides CanvasRouter by feeding both a Fragment and a NavController into
 * RouterModule.INSTANCE.provideCanvasRouter and rejecting a null result. Each of the two is
 * fetched from its own provider on every get() call.
 */
package jp.jalmebex.router.di;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.home.CanvasRouter;

public final class RouterModule_ProvideCanvasRouterFactory implements Factory<CanvasRouter> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideCanvasRouterFactory(Provider<Fragment> fragmentProvider,
      Provider<NavController> navControllerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public CanvasRouter get() {
    // Java evaluates arguments left to right, so the Fragment provider is called before the
    // NavController provider on every call.
    return provideCanvasRouter(fragmentProvider.get(), navControllerProvider.get());
  }

  public static RouterModule_ProvideCanvasRouterFactory create(
      Provider<Fragment> fragmentProvider, Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideCanvasRouterFactory(fragmentProvider, navControllerProvider);
  }

  public static CanvasRouter provideCanvasRouter(Fragment fragment, NavController navController) {
    // Throws NullPointerException when the module yields null for this Fragment and NavController
    // pair; otherwise the module's router is returned as is.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideCanvasRouter(fragment, navController));
  }
}
