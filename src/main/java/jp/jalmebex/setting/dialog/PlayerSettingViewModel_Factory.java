/*
 * Builds PlayerSettingViewModel objects for the dependency graph. get pulls a SettingUseCase from
 * the provider and passes it to newInstance, so each call returns a new view model; create only
 * wraps the provider and does no other work until get is called.
 */
package jp.jalmebex.setting.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.settingusecase.SettingUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerSettingViewModel_Factory implements Factory<PlayerSettingViewModel> {
  private final Provider<SettingUseCase> settingUseCaseProvider;

  public PlayerSettingViewModel_Factory(Provider<SettingUseCase> settingUseCaseProvider) {
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  @Override
  public PlayerSettingViewModel get() {
    return newInstance(settingUseCaseProvider.get());
  }

  public static PlayerSettingViewModel_Factory create(
      Provider<SettingUseCase> settingUseCaseProvider) {
    return new PlayerSettingViewModel_Factory(settingUseCaseProvider);
  }

  // Static so that a caller already holding a use case can build the view model without a
  // provider.
  public static PlayerSettingViewModel newInstance(SettingUseCase settingUseCase) {
    return new PlayerSettingViewModel(settingUseCase);
  }
}
