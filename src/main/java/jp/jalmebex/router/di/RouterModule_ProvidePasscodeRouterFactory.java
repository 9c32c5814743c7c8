/*
 * Supplies PasscodeRouter for injection by delegating to
 * RouterModule.INSTANCE.providePasscodeRouter with a NavController looked up from a provider at
 * get() time.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.passcode.PasscodeRouter;

public final class RouterModule_ProvidePasscodeRouterFactory implements Factory<PasscodeRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvidePasscodeRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public PasscodeRouter get() {
    // Each call queries the provider again instead of reusing the NavController from an earlier
    // call.
    return providePasscodeRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvidePasscodeRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvidePasscodeRouterFactory(navControllerProvider);
  }

  public static PasscodeRouter providePasscodeRouter(NavController navController) {
    // checkNotNullFromProvides rejects a null router with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.providePasscodeRouter(navController));
  }
}
