/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance
 * held in a holder class that is initialized on first access, and provide() rejects a null result
 * through checkNotNullFromProvides.
 */
package jp.jalmebex.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CanvasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CanvasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CanvasViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CanvasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CanvasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
