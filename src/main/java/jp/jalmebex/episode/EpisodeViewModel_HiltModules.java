/*
 * Registers EpisodeViewModel for view-model lookup in two parts. KeyModule adds the class's fully
 * qualified name to a set of strings. BindsModule puts the EpisodeViewModel into a map of
 * ViewModel under that same string key.
 */
package jp.jalmebex.episode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeViewModel_HiltModules {
  private EpisodeViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the `StringKey` on `binds` below exactly, so that the set entry and the map
      // entry name the same view model.
      return "jp.jalmebex.episode.EpisodeViewModel";
    }
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Declares the map entry without a method body. The EpisodeViewModel instance itself comes
    // from its own factory.
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.episode.EpisodeViewModel")
    public abstract ViewModel binds(EpisodeViewModel vm);
  }
}
