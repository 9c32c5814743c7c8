/*
 * Fills a RentalFragment's router, typed as the shared MyListRouter, and its leanplumManager from
 * two Providers. injectMembers pulls one value from each per call, while the static inject methods
 * set a single field from a value the caller already holds.
 */
package jp.jalmebex.mylist.rental;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.mylist.MyListRouter;

public final class RentalFragment_MembersInjector implements MembersInjector<RentalFragment> {
  private final Provider<MyListRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public RentalFragment_MembersInjector(Provider<MyListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<RentalFragment> create(Provider<MyListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new RentalFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(RentalFragment instance) {
    // Both providers' get run on every injectMembers call, router first, so whether fragments
    // share an instance depends entirely on what each provider returns.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(RentalFragment instance, MyListRouter router) {
    instance.router = router;
  }

  public static void injectLeanplumManager(RentalFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
