/*
 * Supplies ProgramRouter to Dagger by turning a NavController fetched from a provider at get()
 * time into a router via RouterModule.INSTANCE.provideProgramRouter.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.program.ProgramRouter;

public final class RouterModule_ProvideProgramRouterFactory implements Factory<ProgramRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideProgramRouterFactory(Provider<NavController> navControllerProvider) {
    // Because the factory holds the provider rather than a NavController, the lookup is put off
    // until a router is requested.
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public ProgramRouter get() {
    return provideProgramRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideProgramRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideProgramRouterFactory(navControllerProvider);
  }

  public static ProgramRouter provideProgramRouter(NavController navController) {
    // A null result from the module raises NullPointerException instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideProgramRouter(navController));
  }
}
