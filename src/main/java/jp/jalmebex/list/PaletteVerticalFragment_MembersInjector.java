/*
 * Fills the router and leanplumManager fields of a PaletteVerticalFragment from two providers. The
 * constructor, or create, only keeps the providers. injectMembers takes one value from each
 * provider at the moment it is called, router first, and assigns it through the static setters.
 * Those setters can also be called on their own with ready values.
 */
package jp.jalmebex.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class PaletteVerticalFragment_MembersInjector implements MembersInjector<PaletteVerticalFragment> {
  private final Provider<PaletteVerticalRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public PaletteVerticalFragment_MembersInjector(
      Provider<PaletteVerticalRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<PaletteVerticalFragment> create(
      Provider<PaletteVerticalRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new PaletteVerticalFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(PaletteVerticalFragment instance) {
    // Values come from the providers on every call; whether they are shared depends on how each
    // provider was set up.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(PaletteVerticalFragment instance,
      PaletteVerticalRouter router) {
    // Assigns the field directly, so PaletteVerticalFragment.router needs at least package
    // visibility.
    instance.router = router;
  }

  public static void injectLeanplumManager(PaletteVerticalFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
