/*
 * Hands Dagger the String that PaletteVerticalViewModel_HiltModules.KeyModule.provide() returns,
 * through a Factory with no state. Both get() and the static provide() pass that value through a
 * non-null check. create() always returns the one shared instance.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaletteVerticalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaletteVerticalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaletteVerticalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE only on the first create() call, and class
   * initialization makes that safe across threads without locking.
   */
  private static final class InstanceHolder {
    private static final PaletteVerticalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaletteVerticalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
