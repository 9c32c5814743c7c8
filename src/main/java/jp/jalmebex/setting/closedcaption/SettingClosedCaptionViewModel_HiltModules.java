/*
 * Hilt modules that register SettingClosedCaptionViewModel. KeyModule adds the view model's class
 * name to a string set, and BindsModule puts the same view model into a ViewModel map under that
 * name.
 */
package jp.jalmebex.setting.closedcaption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingClosedCaptionViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.setting.closedcaption.SettingClosedCaptionViewModel";
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.setting.closedcaption.SettingClosedCaptionViewModel")
    public abstract ViewModel binds(SettingClosedCaptionViewModel vm);

    private BindsModule() {
    }
  }

  private SettingClosedCaptionViewModel_HiltModules() {
  }
}
