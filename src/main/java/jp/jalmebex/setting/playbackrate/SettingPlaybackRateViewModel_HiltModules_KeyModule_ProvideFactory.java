/*
 * Wraps KeyModule.provide() as a Dagger Factory of the view model's key string, shared through a
 * single instance.
 */
package jp.jalmebex.setting.playbackrate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingPlaybackRateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingPlaybackRateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing on a null if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(SettingPlaybackRateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only on the first create() call, so this instance is built
     * lazily and only once.
     */
    private static final SettingPlaybackRateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingPlaybackRateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
