/*
 * Hands Dagger the name string from
 * SpecialPaletteVerticalViewModel_HiltModules.KeyModule.provide() through a Factory with no state.
 * create() always returns one shared instance, built on first use.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialPaletteVerticalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpecialPaletteVerticalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a missing key fails here and never enters the
    // set.
    return Preconditions.checkNotNullFromProvides(SpecialPaletteVerticalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SpecialPaletteVerticalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialPaletteVerticalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
