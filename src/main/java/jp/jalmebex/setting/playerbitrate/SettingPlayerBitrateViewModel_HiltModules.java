/*
 * Hooks SettingPlayerBitrateViewModel into Hilt: BindsModule binds it into a ViewModel map under
 * its fully qualified name, and KeyModule contributes that same name to a set of keys.
 */
package jp.jalmebex.setting.playerbitrate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingPlayerBitrateViewModel_HiltModules {
  private SettingPlayerBitrateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.setting.playerbitrate.SettingPlayerBitrateViewModel")
    public abstract ViewModel binds(SettingPlayerBitrateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the key of the given ViewModel class.
     */
    @Provides
    @IntoSet
    public static String provide() {

      // This value must match the StringKey on BindsModule.binds exactly, because both identify
      // the same view model.
      return "jp.jalmebex.setting.playerbitrate.SettingPlayerBitrateViewModel";
    }
  }
}
