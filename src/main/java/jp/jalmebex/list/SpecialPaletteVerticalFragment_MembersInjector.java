/*
 * Fills the router field (a PaletteVerticalRouter) and the leanplumManager field of a
 * SpecialPaletteVerticalFragment from two Providers kept at construction. injectMembers pulls one
 * value from each Provider and writes it through the static inject methods, which callers can also
 * use one field at a time.
 */
package jp.jalmebex.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class SpecialPaletteVerticalFragment_MembersInjector implements MembersInjector<SpecialPaletteVerticalFragment> {
  private final Provider<PaletteVerticalRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public SpecialPaletteVerticalFragment_MembersInjector(
      Provider<PaletteVerticalRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<SpecialPaletteVerticalFragment> create(
      Provider<PaletteVerticalRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new SpecialPaletteVerticalFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(SpecialPaletteVerticalFragment instance) {
    // Router first, then leanplumManager. Both Providers are asked again on every injectMembers
    // call.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(SpecialPaletteVerticalFragment instance,
      PaletteVerticalRouter router) {
    // Direct field write, so the fragment's field must be visible within this package; it cannot
    // be private.
    instance.router = router;
  }

  public static void injectLeanplumManager(SpecialPaletteVerticalFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
