/*
 * Declares the method that injects dependencies into a SettingDownloadBitrateFragment instance.
 */
package jp.jalmebex.setting.downloadbitrate;

public interface SettingDownloadBitrateFragment_GeneratedInjector {
  void injectSettingDownloadBitrateFragment(SettingDownloadBitrateFragment settingDownloadBitrateFragment);
}
