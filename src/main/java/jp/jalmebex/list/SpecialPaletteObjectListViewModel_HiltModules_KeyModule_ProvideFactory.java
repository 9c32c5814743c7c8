/*
 * Hands Dagger the name string from
 * SpecialPaletteObjectListViewModel_HiltModules.KeyModule.provide() through a Factory with no
 * state. create() always returns one lazily built shared instance.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialPaletteObjectListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpecialPaletteObjectListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // instead of reaching the set.
    return Preconditions.checkNotNullFromProvides(SpecialPaletteObjectListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SpecialPaletteObjectListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialPaletteObjectListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
