/*
 * Fills SplashFragment's splashRouter and leanplumManager fields from the two providers given at
 * construction. injectMembers asks each provider for a value on every call, router first, so
 * whether instances are shared depends on the providers. The static inject methods assign the
 * fields directly, so those fields must be visible within the package.
 */
package jp.jalmebex.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashRouter> splashRouterProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public SplashFragment_MembersInjector(Provider<SplashRouter> splashRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.splashRouterProvider = splashRouterProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<SplashRouter> splashRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new SplashFragment_MembersInjector(splashRouterProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Each call to get may return a new or a shared instance, depending on how the provider is
    // scoped.
    injectSplashRouter(instance, splashRouterProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectSplashRouter(SplashFragment instance, SplashRouter splashRouter) {
    instance.splashRouter = splashRouter;
  }

  public static void injectLeanplumManager(SplashFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
