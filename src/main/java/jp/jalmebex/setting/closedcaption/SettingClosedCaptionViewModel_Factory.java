/*
 * Dagger factory that builds SettingClosedCaptionViewModel objects. Each get() call asks the
 * stored provider for a SettingUseCase and passes it to the constructor through newInstance.
 */
package jp.jalmebex.setting.closedcaption;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.settingusecase.SettingUseCase;

public final class SettingClosedCaptionViewModel_Factory implements Factory<SettingClosedCaptionViewModel> {
  private final Provider<SettingUseCase> settingUseCaseProvider;

  public SettingClosedCaptionViewModel_Factory(Provider<SettingUseCase> settingUseCaseProvider) {
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  @Override
  public SettingClosedCaptionViewModel get() {
    // The use case is looked up on every get() call, not when the factory is built, so whether
    // each view model shares one SettingUseCase is decided by the provider.
    return newInstance(settingUseCaseProvider.get());
  }

  public static SettingClosedCaptionViewModel_Factory create(
      Provider<SettingUseCase> settingUseCaseProvider) {
    return new SettingClosedCaptionViewModel_Factory(settingUseCaseProvider);
  }

  public static SettingClosedCaptionViewModel newInstance(SettingUseCase settingUseCase) {
    return new SettingClosedCaptionViewModel(settingUseCase);
  }
}
