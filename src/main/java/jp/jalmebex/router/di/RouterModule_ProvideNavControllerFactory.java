/*
 * Provides a NavController binding by taking a Fragment from a provider and delegating the lookup
 * to RouterModule.INSTANCE.provideNavController, with the result checked for null.
 */
package jp.jalmebex.router.di;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterModule_ProvideNavControllerFactory implements Factory<NavController> {
  private final Provider<Fragment> fragmentProvider;

  public RouterModule_ProvideNavControllerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NavController get() {
    // The Fragment is resolved again on each call, and this factory caches nothing.
    return provideNavController(fragmentProvider.get());
  }

  public static RouterModule_ProvideNavControllerFactory create(
      Provider<Fragment> fragmentProvider) {
    return new RouterModule_ProvideNavControllerFactory(fragmentProvider);
  }

  public static NavController provideNavController(Fragment fragment) {
    // Throws NullPointerException if the module returns null for the given Fragment.
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideNavController(fragment));
  }
}
