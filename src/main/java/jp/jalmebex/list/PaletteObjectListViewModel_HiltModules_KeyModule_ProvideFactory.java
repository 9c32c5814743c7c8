/*
 * Exposes PaletteObjectListViewModel's key string from KeyModule.provide as a Factory. create
 * always returns the single instance in InstanceHolder, which is made on the first use of that
 * nested class. provide checks the string with checkNotNullFromProvides, so a null from KeyModule
 * fails at once.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaletteObjectListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaletteObjectListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaletteObjectListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building the instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final PaletteObjectListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaletteObjectListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
