/*
 * Registers MigrationGuidanceViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the view model into a string-keyed map of ViewModel, and KeyModule adds the same string to
 * a set of keys. The two literals must match exactly, or the key set and the map disagree.
 */
package jp.jalmebex.migration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MigrationGuidanceViewModel_HiltModules {
  private MigrationGuidanceViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.migration.MigrationGuidanceViewModel")
    public abstract ViewModel binds(MigrationGuidanceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings({
      "unchecked",
      "rawtypes"
    })
    public static String provide() {
      return "jp.jalmebex.migration.MigrationGuidanceViewModel";
    }
  }
}
