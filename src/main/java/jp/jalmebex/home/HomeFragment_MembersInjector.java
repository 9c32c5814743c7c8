/*
 * Fills a HomeFragment's two injected fields, homeRouter and leanplumManager, from providers kept
 * since construction. The constructor and create only store the providers. injectMembers asks each
 * provider for a value at call time and hands it to the matching static setter, which callers can
 * also use on their own.
 */
package jp.jalmebex.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<CanvasRouter> homeRouterProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public HomeFragment_MembersInjector(Provider<CanvasRouter> homeRouterProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.homeRouterProvider = homeRouterProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<CanvasRouter> homeRouterProvider, Provider<LeanplumManager> leanplumManagerProvider) {
    return new HomeFragment_MembersInjector(homeRouterProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each injectMembers call asks both providers again, in this order, and overwrites the fields
    // with whatever they return at that moment.
    injectHomeRouter(instance, homeRouterProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectHomeRouter(HomeFragment instance, CanvasRouter homeRouter) {
    // Writes the field directly, so the fragment's field must be visible from this package.
    instance.homeRouter = homeRouter;
  }

  public static void injectLeanplumManager(HomeFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
