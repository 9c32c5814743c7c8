/*
 * Dagger factory for SettingPlayerBitrateViewModel: get() pulls a SettingUseCase from the stored
 * provider and builds the view model through newInstance, and create wraps a provider in a new
 * factory.
 */
package jp.jalmebex.setting.playerbitrate;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.settingusecase.SettingUseCase;

public final class SettingPlayerBitrateViewModel_Factory implements Factory<SettingPlayerBitrateViewModel> {
  private final Provider<SettingUseCase> settingUseCaseProvider;

  public SettingPlayerBitrateViewModel_Factory(Provider<SettingUseCase> settingUseCaseProvider) {
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  @Override
  public SettingPlayerBitrateViewModel get() {
    // Because the provider is asked on every call, repeated get() calls produce separate view
    // models.
    return newInstance(settingUseCaseProvider.get());
  }

  public static SettingPlayerBitrateViewModel_Factory create(
      Provider<SettingUseCase> settingUseCaseProvider) {
    return new SettingPlayerBitrateViewModel_Factory(settingUseCaseProvider);
  }

  public static SettingPlayerBitrateViewModel newInstance(SettingUseCase settingUseCase) {
    return new SettingPlayerBitrateViewModel(settingUseCase);
  }
}
