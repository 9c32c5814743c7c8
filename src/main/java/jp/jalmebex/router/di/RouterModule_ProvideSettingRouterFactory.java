/*
 * Provides SettingRouter from two dependencies, a Context and a NavController, passed to
 * RouterModule.INSTANCE.provideSettingRouter; a null result is rejected. Each dependency is
 * fetched from its own provider on every get() call.
 */
package jp.jalmebex.router.di;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.setting.SettingRouter;

public final class RouterModule_ProvideSettingRouterFactory implements Factory<SettingRouter> {
  private final Provider<Context> contextProvider;

  private final Provider<NavController> navControllerProvider;

  public RouterModule_ProvideSettingRouterFactory(Provider<Context> contextProvider,
      Provider<NavController> navControllerProvider) {
    this.contextProvider = contextProvider;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public SettingRouter get() {
    // Because Java evaluates arguments left to right, the Context provider is called before the
    // NavController provider.
    return provideSettingRouter(contextProvider.get(), navControllerProvider.get());
  }

  public static RouterModule_ProvideSettingRouterFactory create(Provider<Context> contextProvider,
      Provider<NavController> navControllerProvider) {
    return new RouterModule_ProvideSettingRouterFactory(contextProvider, navControllerProvider);
  }

  public static SettingRouter provideSettingRouter(Context context, NavController navController) {
    // The null check throws NullPointerException if the module returns null for this Context and
    // NavController.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideSettingRouter(context, navController));
  }
}
