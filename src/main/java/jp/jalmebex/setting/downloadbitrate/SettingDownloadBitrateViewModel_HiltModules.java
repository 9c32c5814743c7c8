/*
 * Registers SettingDownloadBitrateViewModel for Hilt's view model lookup. BindsModule puts the
 * instance into a map keyed by the class's fully qualified name, and KeyModule contributes that
 * same name to a string set; the two literals have to match exactly.
 */
package jp.jalmebex.setting.downloadbitrate;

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
public final class SettingDownloadBitrateViewModel_HiltModules {
  // Private constructor: the class only groups the nested modules.
  private SettingDownloadBitrateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.setting.downloadbitrate.SettingDownloadBitrateViewModel")
    public abstract ViewModel binds(SettingDownloadBitrateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.setting.downloadbitrate.SettingDownloadBitrateViewModel";
    }
  }
}
