/*
 * Declares the method through which Hilt injects dependencies into SettingClosedCaptionFragment.
 */
package jp.jalmebex.setting.closedcaption;

public interface SettingClosedCaptionFragment_GeneratedInjector {
  void injectSettingClosedCaptionFragment(SettingClosedCaptionFragment settingClosedCaptionFragment);
}
