/*
 * Builds PasscodeRouterImpl for Dagger, reading the NavController from its provider lazily within
 * get().
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodeRouterImpl_Factory implements Factory<PasscodeRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public PasscodeRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public PasscodeRouterImpl get() {
    // Each call returns a freshly constructed router; nothing is cached between calls.
    return newInstance(navControllerProvider.get());
  }

  public static PasscodeRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new PasscodeRouterImpl_Factory(navControllerProvider);
  }

  public static PasscodeRouterImpl newInstance(NavController navController) {
    return new PasscodeRouterImpl(navController);
  }
}
