/*
 * Builds ProgramRouterImpl for Dagger, taking the NavController from its provider at get() time
 * rather than at construction.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramRouterImpl_Factory implements Factory<ProgramRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public ProgramRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public ProgramRouterImpl get() {
    // No instance is retained, so every call produces a new router.
    return newInstance(navControllerProvider.get());
  }

  public static ProgramRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new ProgramRouterImpl_Factory(navControllerProvider);
  }

  public static ProgramRouterImpl newInstance(NavController navController) {
    return new ProgramRouterImpl(navController);
  }
}
