/*
 * Builds AccountRouterImpl for Dagger from a NavController provider; the controller is read when
 * get() runs, not when the factory is created.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRouterImpl_Factory implements Factory<AccountRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public AccountRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public AccountRouterImpl get() {
    // Each call constructs a fresh router; any reuse depends on scoping outside this class.
    return newInstance(navControllerProvider.get());
  }

  public static AccountRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new AccountRouterImpl_Factory(navControllerProvider);
  }

  public static AccountRouterImpl newInstance(NavController navController) {
    return new AccountRouterImpl(navController);
  }
}
