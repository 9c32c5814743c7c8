/*
 * Supplies the download-bitrate KeyModule string to the graph. With no state, create returns one
 * shared instance from a nested holder class. Both get and provide delegate to KeyModule.provide,
 * and checkNotNullFromProvides throws if that returns null.
 */
package jp.jalmebex.setting.downloadbitrate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingDownloadBitrateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingDownloadBitrateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingDownloadBitrateViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built when the JVM first initializes this holder, on the first call to create.
  private static final class InstanceHolder {
    private static final SettingDownloadBitrateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingDownloadBitrateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
