/*
 * Registers PlayerSettingViewModel for Hilt's view model lookup. BindsModule puts the instance
 * into a map keyed by the class's fully qualified name, and KeyModule adds that same name to a
 * string set, so the two string literals have to stay identical.
 */
package jp.jalmebex.setting.dialog;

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
public final class PlayerSettingViewModel_HiltModules {
  // Private constructor: the class only groups the two nested modules.
  private PlayerSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("jp.jalmebex.setting.dialog.PlayerSettingViewModel")
    public abstract ViewModel binds(PlayerSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "jp.jalmebex.setting.dialog.PlayerSettingViewModel";
    }
  }
}
