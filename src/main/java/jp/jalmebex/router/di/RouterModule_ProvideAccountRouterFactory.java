/*
 * Produces the AccountRouter binding by delegating to RouterModule.INSTANCE.provideAccountRouter
 * with a NavController taken from a provider when get() runs.
 */
package jp.jalmebex.router.di;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.account.AccountRouter;

public final class RouterModule_ProvideAccountRouterFactory implements Factory<AccountRouter> {
  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideAccountRouterFactory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public AccountRouter get() {
    // The provider is queried on each call, so no NavController is held between calls.
    return provideAccountRouter(navControllerProvider.get());
  }

  public static RouterModule_ProvideAccountRouterFactory create(
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideAccountRouterFactory(navControllerProvider);
  }

  public static AccountRouter provideAccountRouter(NavController navController) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null AccountRouter.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideAccountRouter(navController));
  }
}
