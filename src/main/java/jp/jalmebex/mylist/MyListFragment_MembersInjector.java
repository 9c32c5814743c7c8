/*
 * Fills a MyListFragment's router and leanplumManager fields from two providers. create only wraps
 * the providers in a new injector. injectMembers takes one value from each provider, router first,
 * and passes them to the static setters. Those setters assign the fragment's fields directly, so
 * the fields must be visible from this package.
 */
package jp.jalmebex.mylist;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class MyListFragment_MembersInjector implements MembersInjector<MyListFragment> {
  private final Provider<MyListRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public MyListFragment_MembersInjector(Provider<MyListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<MyListFragment> create(Provider<MyListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new MyListFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  /**
   * Each call asks both providers for a value again, so whether the fragment receives shared or
   * fresh objects depends on the providers themselves.
   */
  @Override
  public void injectMembers(MyListFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(MyListFragment instance, MyListRouter router) {
    instance.router = router;
  }

  public static void injectLeanplumManager(MyListFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
