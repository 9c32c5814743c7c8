/*
 * Registers SettingPlaybackRateViewModel with Hilt: BindsModule puts it into a ViewModel map keyed
 * by its class name, and KeyModule adds the same name to a set of strings.
 */
package jp.jalmebex.setting.playbackrate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingPlaybackRateViewModel_HiltModules {
  private SettingPlaybackRateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.setting.playbackrate.SettingPlaybackRateViewModel")
    public abstract ViewModel binds(SettingPlaybackRateViewModel vm);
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

      // Keep this string identical to the StringKey in BindsModule, since the set entry and the
      // map key name the same view model.
      return "jp.jalmebex.setting.playbackrate.SettingPlaybackRateViewModel";
    }
  }
}
