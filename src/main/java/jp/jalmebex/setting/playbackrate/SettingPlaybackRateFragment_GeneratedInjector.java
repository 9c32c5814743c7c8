package jp.jalmebex.setting.playbackrate;

/**
 * Generated entry point for Fragment.
 *
 * Fragment のための生成されたエントリポイント。
 */
public interface SettingPlaybackRateFragment_GeneratedInjector {
  /**
   * Hilt calls this entry point to inject the fragment's dependencies.
   */
  void injectSettingPlaybackRateFragment(SettingPlaybackRateFragment fragment);
}
