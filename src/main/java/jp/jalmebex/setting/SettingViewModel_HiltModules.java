/*
 * Registers SettingViewModel with the injector: BindsModule puts it into a map of ViewModel keyed
 * by its class name, and KeyModule adds that same name to a set of strings.
 */
package jp.jalmebex.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string KeyModule returns, since both register the
     * view model under one name.
     */
    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.setting.SettingViewModel")
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.setting.SettingViewModel";
    }
  }
}
