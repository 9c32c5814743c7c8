/*
 * Registers VideoPlayerViewModel with Hilt under its fully qualified class name. BindsModule adds
 * it to a map of ViewModel bindings keyed by that string, and KeyModule adds the same string to a
 * set of keys.
 */
package jp.jalmebex.episode.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.episode.player.VideoPlayerViewModel")
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.episode.player.VideoPlayerViewModel";
    }
  }
}
