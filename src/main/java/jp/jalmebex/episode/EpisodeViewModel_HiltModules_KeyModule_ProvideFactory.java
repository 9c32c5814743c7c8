/*
 * Supplies the String returned by EpisodeViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory. Both get and the static provide pass it through a null check, and create returns one
 * shared instance that is built on first use.
 */
package jp.jalmebex.episode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpisodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EpisodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EpisodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the instance is
   * built once and lazily without any locking.
   */
  private static final class InstanceHolder {
    private static final EpisodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpisodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
