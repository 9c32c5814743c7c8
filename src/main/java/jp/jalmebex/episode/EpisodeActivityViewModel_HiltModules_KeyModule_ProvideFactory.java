/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the class-name string after Preconditions checks it is non-null, and create() returns one
 * shared factory built on first use.
 */
package jp.jalmebex.episode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpisodeActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EpisodeActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EpisodeActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EpisodeActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpisodeActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
