/*
 * Supplies GenreViewModel's key string, taken from KeyModule.provide, as a Factory. create always
 * returns the one instance held in InstanceHolder, which is built when that nested class is first
 * used. provide passes the value through checkNotNullFromProvides, which fails on null.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GenreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GenreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class, so the shared instance is created on the first call to create and not before.
   */
  private static final class InstanceHolder {
    private static final GenreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
