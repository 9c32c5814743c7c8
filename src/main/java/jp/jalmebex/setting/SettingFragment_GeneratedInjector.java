/*
 * Declares the single method through which a SettingFragment receives its injected members.
 */
package jp.jalmebex.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
