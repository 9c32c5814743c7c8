/*
 * Creates SettingViewModel objects for dependency injection by pulling a SettingUseCase, a
 * DeviceService and a TokenUseCase from three providers and passing them to the constructor
 * through newInstance.
 */
package jp.jalmebex.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.settingusecase.SettingUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingUseCase> settingUseCaseProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public SettingViewModel_Factory(Provider<SettingUseCase> settingUseCaseProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<TokenUseCase> tokenUseCaseProvider) {
    this.settingUseCaseProvider = settingUseCaseProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public SettingViewModel get() {
    // Java evaluates arguments left to right, so the providers are read in constructor order, and
    // every get call builds a new view model.
    return newInstance(settingUseCaseProvider.get(), deviceServiceProvider.get(), tokenUseCaseProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new SettingViewModel_Factory(settingUseCaseProvider, deviceServiceProvider, tokenUseCaseProvider);
  }

  /**
   * Builds the view model from already-resolved values, with no provider lookups.
   */
  public static SettingViewModel newInstance(SettingUseCase settingUseCase,
      DeviceService deviceService, TokenUseCase tokenUseCase) {
    return new SettingViewModel(settingUseCase, deviceService, tokenUseCase);
  }
}
