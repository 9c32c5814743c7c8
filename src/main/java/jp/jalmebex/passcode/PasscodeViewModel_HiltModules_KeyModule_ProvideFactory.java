/*
 * Supplies the PasscodeViewModel key string to Dagger's set multibinding. create always returns
 * one shared factory held in a holder class, and provide rejects a null result from
 * KeyModule.provide through checkNotNullFromProvides.
 */
package jp.jalmebex.passcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasscodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasscodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PasscodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder on the first call to create, so the shared instance is built
   * once, only when needed, and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PasscodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasscodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
