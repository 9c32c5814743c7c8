/*
 * Builds ProfileRouterImpl for Dagger from a NavController provider that is queried only inside
 * get().
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRouterImpl_Factory implements Factory<ProfileRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public ProfileRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public ProfileRouterImpl get() {
    // Constructs a distinct router per call; sharing one relies on scoping outside this class.
    return newInstance(navControllerProvider.get());
  }

  public static ProfileRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new ProfileRouterImpl_Factory(navControllerProvider);
  }

  public static ProfileRouterImpl newInstance(NavController navController) {
    return new ProfileRouterImpl(navController);
  }
}
