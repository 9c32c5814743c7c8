/*
 * Fills the router and leanplumManager fields of a PaletteObjectListFragment from two providers.
 * The constructor, or create, only stores the providers. injectMembers takes a value from each
 * provider at the moment it is called, router first, and passes it to the static setters. Those
 * setters can also be used alone when a router or LeanplumManager is already at hand.
 */
package jp.jalmebex.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.jalmebex.leanplummanager.LeanplumManager;

public final class PaletteObjectListFragment_MembersInjector implements MembersInjector<PaletteObjectListFragment> {
  private final Provider<PaletteObjectListRouter> routerProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  public PaletteObjectListFragment_MembersInjector(
      Provider<PaletteObjectListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    this.routerProvider = routerProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
  }

  public static MembersInjector<PaletteObjectListFragment> create(
      Provider<PaletteObjectListRouter> routerProvider,
      Provider<LeanplumManager> leanplumManagerProvider) {
    return new PaletteObjectListFragment_MembersInjector(routerProvider, leanplumManagerProvider);
  }

  @Override
  public void injectMembers(PaletteObjectListFragment instance) {
    // Each call reads the providers again, so injecting twice may assign different objects,
    // depending on the provider.
    injectRouter(instance, routerProvider.get());
    injectLeanplumManager(instance, leanplumManagerProvider.get());
  }

  public static void injectRouter(PaletteObjectListFragment instance,
      PaletteObjectListRouter router) {
    // Writes the field directly, so PaletteObjectListFragment.router must not be private.
    instance.router = router;
  }

  public static void injectLeanplumManager(PaletteObjectListFragment instance,
      LeanplumManager leanplumManager) {
    instance.leanplumManager = leanplumManager;
  }
}
