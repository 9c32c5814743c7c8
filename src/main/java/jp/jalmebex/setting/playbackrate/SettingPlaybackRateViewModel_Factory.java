/*
 * Builds SettingPlaybackRateViewModel instances for Dagger: get() takes a SettingUseCase from the
 * held provider and passes it to newInstance, while the static create and newInstance let callers
 * build the factory or the view model directly.
 */
package jp.jalmebex.setting.playbackrate;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.settingusecase.SettingUseCase;

public final class SettingPlaybackRateViewModel_Factory implements Factory<SettingPlaybackRateViewModel> {
  private final Provider<SettingUseCase> settingUseCaseProvider;

  public SettingPlaybackRateViewModel_Factory(
      Provider<SettingUseCase> settingUseCaseProvider) {
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  @Override
  public SettingPlaybackRateViewModel get() {
    // The provider is asked on every call, so each get() returns a new view model.
    return newInstance(settingUseCaseProvider.get());
  }

  public static SettingPlaybackRateViewModel_Factory create(
      Provider<SettingUseCase> settingUseCaseProvider) {
    return new SettingPlaybackRateViewModel_Factory(settingUseCaseProvider);
  }

  public static SettingPlaybackRateViewModel newInstance(SettingUseCase settingUseCase) {
    return new SettingPlaybackRateViewModel(settingUseCase);
  }
}
