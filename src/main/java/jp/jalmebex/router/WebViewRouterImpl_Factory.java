/*
 * Supplies WebViewRouterImpl instances to Dagger: get() fetches a NavController from the stored
 * provider and hands it to newInstance, which constructs a new router every time.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewRouterImpl_Factory implements Factory<WebViewRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public WebViewRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public WebViewRouterImpl get() {
    return newInstance(navControllerProvider.get());
  }

  public static WebViewRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    // Same effect as the public constructor: the provider is only stored and is not called here.
    return new WebViewRouterImpl_Factory(navControllerProvider);
  }

  public static WebViewRouterImpl newInstance(NavController navController) {
    return new WebViewRouterImpl(navController);
  }
}
