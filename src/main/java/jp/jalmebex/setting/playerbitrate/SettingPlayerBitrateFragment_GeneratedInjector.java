package jp.jalmebex.setting.playerbitrate;

/**
 * Generated entry point for Fragment.
 *
 * Fragment のための生成されたエントリポイント。
 */
public interface SettingPlayerBitrateFragment_GeneratedInjector {
  /**
   * Hilt calls this entry point to inject the fragment's dependencies.
   */
  void injectSettingPlayerBitrateFragment(SettingPlayerBitrateFragment fragment);
}
