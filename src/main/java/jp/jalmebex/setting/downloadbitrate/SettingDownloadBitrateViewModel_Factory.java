/*
 * Builds SettingDownloadBitrateViewModel objects for the dependency graph. get takes a
 * SettingUseCase from the provider and hands it to newInstance, so each call returns a new view
 * model; create just wraps the provider without creating anything until get is called.
 */
package jp.jalmebex.setting.downloadbitrate;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.settingusecase.SettingUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingDownloadBitrateViewModel_Factory implements Factory<SettingDownloadBitrateViewModel> {
  private final Provider<SettingUseCase> settingUseCaseProvider;

  public SettingDownloadBitrateViewModel_Factory(
      Provider<SettingUseCase> settingUseCaseProvider) {
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  @Override
  public SettingDownloadBitrateViewModel get() {
    return newInstance(settingUseCaseProvider.get());
  }

  public static SettingDownloadBitrateViewModel_Factory create(
      Provider<SettingUseCase> settingUseCaseProvider) {
    return new SettingDownloadBitrateViewModel_Factory(settingUseCaseProvider);
  }

  // Static so that a caller already holding a use case can construct the view model directly.
  public static SettingDownloadBitrateViewModel newInstance(SettingUseCase settingUseCase) {
    return new SettingDownloadBitrateViewModel(settingUseCase);
  }
}
