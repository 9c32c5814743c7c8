/*
 * Builds LoginRouterImpl for Dagger from a NavController provider, which is queried only inside
 * get().
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRouterImpl_Factory implements Factory<LoginRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public LoginRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public LoginRouterImpl get() {
    // Constructs a new router on every call; this class keeps none between calls.
    return newInstance(navControllerProvider.get());
  }

  public static LoginRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new LoginRouterImpl_Factory(navControllerProvider);
  }

  public static LoginRouterImpl newInstance(NavController navController) {
    return new LoginRouterImpl(navController);
  }
}
