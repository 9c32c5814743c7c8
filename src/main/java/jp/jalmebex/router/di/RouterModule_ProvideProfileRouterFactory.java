/*
 * Produces ProfileRouter: on each get() call a NavController is taken from the stored provider and
 * passed to the module's provideProfileRouter. The result is returned only if it is non-null.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.profile.ProfileRouter;

public final class RouterModule_ProvideProfileRouterFactory implements Factory<ProfileRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideProfileRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public ProfileRouter get() {
    return provideProfileRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideProfileRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideProfileRouterFactory(navControllerProvider);
  }

  public static ProfileRouter provideProfileRouter(NavController navController) {
    // Callers that already hold a NavController can use this directly; a null result from the
    // module still throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideProfileRouter(navController));
  }
}
