/*
 * Dagger factory that hands out the video player ViewModel's string key from the Hilt key module,
 * through either the instance get() or the static provide().
 */
package jp.jalmebex.episode.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null, because a provides method may not
    // yield null.
    return Preconditions.checkNotNullFromProvides(VideoPlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
