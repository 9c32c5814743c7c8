/*
 * Produces PasscodeViewModel instances for Dagger from a PasscodeUseCase provider; get resolves
 * the provider on every call and passes the result to newInstance, so each call builds a new view
 * model.
 */
package jp.jalmebex.passcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.passcodeusecase.PasscodeUseCase;

public final class PasscodeViewModel_Factory implements Factory<PasscodeViewModel> {
  private final Provider<PasscodeUseCase> passcodeUseCaseProvider;

  public PasscodeViewModel_Factory(Provider<PasscodeUseCase> passcodeUseCaseProvider) {
    this.passcodeUseCaseProvider = passcodeUseCaseProvider;
  }

  @Override
  public PasscodeViewModel get() {
    return newInstance(passcodeUseCaseProvider.get());
  }

  public static PasscodeViewModel_Factory create(
      Provider<PasscodeUseCase> passcodeUseCaseProvider) {
    return new PasscodeViewModel_Factory(passcodeUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold a PasscodeUseCase.
   */
  public static PasscodeViewModel newInstance(PasscodeUseCase passcodeUseCase) {
    return new PasscodeViewModel(passcodeUseCase);
  }
}
