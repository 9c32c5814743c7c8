/*
 * Builds a WebViewRouter for Dagger. get() resolves a NavController from its provider and hands it
 * to RouterModule.INSTANCE.provideWebViewRouter, and create() wraps a provider into a new factory
 * instance.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.webview.WebViewRouter;

public final class RouterModule_ProvideWebViewRouterFactory implements Factory<WebViewRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideWebViewRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public WebViewRouter get() {
    // Nothing is cached here: every get() asks the provider for a NavController before building
    // the router.
    return provideWebViewRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideWebViewRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideWebViewRouterFactory(navControllerProvider);
  }

  public static WebViewRouter provideWebViewRouter(NavController navController) {
    // A null result from the module method throws at once rather than being handed to the code
    // that asked for a WebViewRouter.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideWebViewRouter(navController));
  }
}
