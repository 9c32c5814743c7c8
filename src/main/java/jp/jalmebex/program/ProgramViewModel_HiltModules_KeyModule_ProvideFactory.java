/*
 * Supplies KeyModule's key string through one shared factory object with no state. create returns
 * the single instance held in InstanceHolder. Each get delegates to the static provide, which
 * throws if the module method returns null.
 */
package jp.jalmebex.program;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgramViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProgramViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProgramViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final ProgramViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProgramViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
