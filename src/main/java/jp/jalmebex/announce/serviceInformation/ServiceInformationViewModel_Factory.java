/*
 * Builds ServiceInformationViewModel instances for Dagger. get() asks the stored AnnounceUseCase
 * provider for a value on each call and passes it to newInstance, which runs the view model's
 * constructor.
 */
package jp.jalmebex.announce.serviceInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.announceusecase.AnnounceUseCase;

public final class ServiceInformationViewModel_Factory implements Factory<ServiceInformationViewModel> {
  private final Provider<AnnounceUseCase> announceUseCaseProvider;

  public ServiceInformationViewModel_Factory(
      Provider<AnnounceUseCase> announceUseCaseProvider) {
    this.announceUseCaseProvider = announceUseCaseProvider;
  }

  @Override
  public ServiceInformationViewModel get() {
    return newInstance(announceUseCaseProvider.get());
  }

  public static ServiceInformationViewModel_Factory create(
      Provider<AnnounceUseCase> announceUseCaseProvider) {
    return new ServiceInformationViewModel_Factory(announceUseCaseProvider);
  }

  /**
   * Lets a caller that already holds an AnnounceUseCase build the view model without a provider.
   */
  public static ServiceInformationViewModel newInstance(AnnounceUseCase announceUseCase) {
    return new ServiceInformationViewModel(announceUseCase);
  }
}
