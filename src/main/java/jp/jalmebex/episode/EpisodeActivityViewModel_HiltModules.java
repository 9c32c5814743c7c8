/*
 * Registers EpisodeActivityViewModel with Dagger multibindings. BindsModule puts the instance into
 * a String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package jp.jalmebex.episode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EpisodeActivityViewModel_HiltModules {
  private EpisodeActivityViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key equals the string KeyModule provides, so changing one requires changing the
     * other.
     */
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.episode.EpisodeActivityViewModel")
    public abstract ViewModel binds(EpisodeActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.episode.EpisodeActivityViewModel";
    }
  }
}
