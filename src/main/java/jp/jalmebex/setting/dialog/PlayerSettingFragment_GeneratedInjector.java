/*
 * Declares the method that injects dependencies into a PlayerSettingFragment instance.
 */
package jp.jalmebex.setting.dialog;

public interface PlayerSettingFragment_GeneratedInjector {
  void injectPlayerSettingFragment(PlayerSettingFragment playerSettingFragment);
}
