/*
 * Fills a FavoriteFragment's router and Leanplum manager fields. injectMembers takes one value
 * from each provider, router first, and passes it to the matching static setter. The static
 * setters can also be called directly, and since they assign the fields without a setter, those
 * fields must be reachable from this package.
 */
package jp.jalmebex.mylist.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.mylist.MyListRouter;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<MyListRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public FavoriteFragment_MembersInjector(Provider<MyListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<FavoriteFragment> create(Provider<MyListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new FavoriteFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // Each get() follows the provider's scoping, so the instance may be shared or new.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  /**
   * Overwrites any earlier value, and null is stored as given.
   */
  public static void injectRouter(FavoriteFragment instance, MyListRouter router) {
    instance.router = router;
  }

  public static void injectLeanplumManager(FavoriteFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
