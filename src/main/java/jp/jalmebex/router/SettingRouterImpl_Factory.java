/*
 * Builds SettingRouterImpl for Dagger from an app Context provider and a NavController provider.
 * Neither is resolved at construction; get() reads both and passes them to a new router each time.
 */
package jp.jalmebex.router;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRouterImpl_Factory implements Factory<SettingRouterImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<NavController> navControllerProvider;

  public SettingRouterImpl_Factory(Provider<Context> appContextProvider,
      Provider<NavController> navControllerProvider) {
    this.appContextProvider = appContextProvider;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SettingRouterImpl get() {
    // Arguments are evaluated left to right, so the Context is fetched before the NavController,
    // in the constructor's parameter order.
    return newInstance(appContextProvider.get(), navControllerProvider.get());
  }

  public static SettingRouterImpl_Factory create(Provider<Context> appContextProvider, Provider<NavController> navControllerProvider) {
    return new SettingRouterImpl_Factory(appContextProvider, navControllerProvider);
  }

  public static SettingRouterImpl newInstance(Context appContext, NavController navController) {
    // Static form for callers that already hold both dependencies and need no providers.
    return new SettingRouterImpl(appContext, navController);
  }
}
