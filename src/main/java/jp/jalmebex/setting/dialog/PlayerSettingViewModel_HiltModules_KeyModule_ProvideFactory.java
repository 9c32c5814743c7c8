/*
 * Supplies KeyModule's string to the graph. The factory holds no state, so create returns one
 * shared instance kept in a nested holder class. get and provide both delegate to
 * KeyModule.provide, and checkNotNullFromProvides throws if that ever returns null.
 */
package jp.jalmebex.setting.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerSettingViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes the holder, and so INSTANCE, on the first call to create.
  private static final class InstanceHolder {
    private static final PlayerSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
