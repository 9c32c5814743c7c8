/*
 * Provides the key string from KeyModule to Dagger through one shared factory. create returns the
 * holder's instance, which is built on first access. get and the static provide both call
 * KeyModule.provide, and checkNotNullFromProvides makes a null result fail.
 */
package jp.jalmebex.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenreParentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GenreParentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GenreParentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GenreParentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenreParentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
