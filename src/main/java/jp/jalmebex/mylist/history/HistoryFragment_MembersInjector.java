/*
 * Fills a HistoryFragment's router and leanplumManager fields from two Providers. injectMembers
 * pulls one value from each provider per call, while the static inject methods set a single field
 * from a value the caller already holds.
 */
package jp.jalmebex.mylist.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public HistoryFragment_MembersInjector(Provider<HistoryRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<HistoryRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new HistoryFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // Both providers' get run on every injectMembers call, router first, so whether fragments
    // share an instance depends entirely on what each provider returns.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(HistoryFragment instance, HistoryRouter router) {
    instance.router = router;
  }

  public static void injectLeanplumManager(HistoryFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
