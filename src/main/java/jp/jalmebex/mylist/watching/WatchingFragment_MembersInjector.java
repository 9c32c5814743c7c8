/*
 * Fills a WatchingFragment's router, typed as the shared MyListRouter, and its leanplumManager
 * from two Providers. injectMembers pulls one value from each per call, while the static inject
 * methods set a single field from a value the caller already holds.
 */
package jp.jalmebex.mylist.watching;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.mylist.MyListRouter;

public final class WatchingFragment_MembersInjector implements MembersInjector<WatchingFragment> {
  private final Provider<MyListRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public WatchingFragment_MembersInjector(Provider<MyListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<WatchingFragment> create(Provider<MyListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new WatchingFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(WatchingFragment instance) {
    // Both providers' get run on every injectMembers call, router first, so whether fragments
    // share an instance depends entirely on what each provider returns.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(WatchingFragment instance, MyListRouter router) {
    instance.router = router;
  }

  public static void injectLeanplumManager(WatchingFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
