/*
 * Fills the router and leanplumManager fields of a GenreListFragment from two providers. The
 * constructor, or create, only stores the providers. injectMembers asks each provider for a value
 * at the moment it is called, router first, and passes it to the static setters. Those setters can
 * also be called directly with values that are already at hand.
 */
package jp.jalmebex.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class GenreListFragment_MembersInjector implements MembersInjector<GenreListFragment> {
  private final Provider<GenreRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public GenreListFragment_MembersInjector(Provider<GenreRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<GenreListFragment> create(Provider<GenreRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new GenreListFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(GenreListFragment instance) {
    // Values are fetched on each call, so whether two fragments share an object depends on the
    // provider, not on this class.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  /**
   * Assigns the field directly, so GenreListFragment.router must stay visible to this package;
   * making it private breaks this line.
   */
  public static void injectRouter(GenreListFragment instance, GenreRouter router) {
    instance.router = router;
  }

  public static void injectLeanplumManager(GenreListFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
