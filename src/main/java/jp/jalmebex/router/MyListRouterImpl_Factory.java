/*
 * Builds MyListRouterImpl for Dagger, taking the NavController from its provider only when get()
 * is called.
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyListRouterImpl_Factory implements Factory<MyListRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public MyListRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public MyListRouterImpl get() {
    // Each invocation creates a separate router bound to the controller returned at that moment.
    return newInstance(navControllerProvider.get());
  }

  public static MyListRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new MyListRouterImpl_Factory(navControllerProvider);
  }

  public static MyListRouterImpl newInstance(NavController navController) {
    return new MyListRouterImpl(navController);
  }
}
