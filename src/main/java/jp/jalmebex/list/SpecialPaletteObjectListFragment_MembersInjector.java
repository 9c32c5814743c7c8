/*
 * Fills the router and leanplumManager fields of a SpecialPaletteObjectListFragment from two
 * Providers kept at construction. injectMembers takes one value from each Provider and writes it
 * through the static inject methods. Callers can also use those methods directly to set one field
 * without the Providers.
 */
package jp.jalmebex.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class SpecialPaletteObjectListFragment_MembersInjector implements MembersInjector<SpecialPaletteObjectListFragment> {
  private final Provider<SpecialPaletteObjectListRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public SpecialPaletteObjectListFragment_MembersInjector(Provider<SpecialPaletteObjectListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<SpecialPaletteObjectListFragment> create(
      Provider<SpecialPaletteObjectListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new SpecialPaletteObjectListFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(SpecialPaletteObjectListFragment instance) {
    // Router is written before leanplumManager. Each injectMembers call invokes get() on both
    // Providers again rather than reusing earlier values.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(SpecialPaletteObjectListFragment instance,
      SpecialPaletteObjectListRouter router) {
    // Assigns the field directly, so the fragment's field must be visible to this class in the
    // same package; a private field would not compile.
    instance.router = router;
  }

  public static void injectLeanplumManager(SpecialPaletteObjectListFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
