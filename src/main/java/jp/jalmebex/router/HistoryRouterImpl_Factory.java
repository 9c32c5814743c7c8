/*
 * Builds HistoryRouterImpl for Dagger from a NavController provider, resolving the controller
 * lazily inside get().
 */
package jp.jalmebex.router;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRouterImpl_Factory implements Factory<HistoryRouterImpl> {
  private final Provider<NavController> navControllerProvider;

  public HistoryRouterImpl_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public HistoryRouterImpl get() {
    // A fresh router per call; sharing one instance depends on scoping outside this class.
    return newInstance(navControllerProvider.get());
  }

  public static HistoryRouterImpl_Factory create(Provider<NavController> navControllerProvider) {
    return new HistoryRouterImpl_Factory(navControllerProvider);
  }

  public static HistoryRouterImpl newInstance(NavController navController) {
    return new HistoryRouterImpl(navController);
  }
}
