/*
 * Supplies LoginRouter to Dagger by delegating to the module's provideLoginRouter with a
 * NavController that is looked up from a provider only when get() runs.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.login.LoginRouter;

public final class RouterModule_ProvideLoginRouterFactory implements Factory<LoginRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideLoginRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public LoginRouter get() {
    return provideLoginRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideLoginRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideLoginRouterFactory(navControllerProvider);
  }

  public static LoginRouter provideLoginRouter(NavController navController) {
    // The module's result is checked for null; a null value throws NullPointerException instead of
    // being handed to callers.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideLoginRouter(navController));
  }
}
