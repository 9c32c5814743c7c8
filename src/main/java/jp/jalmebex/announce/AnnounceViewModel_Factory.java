/*
 * Builds AnnounceViewModel instances for dependency injection. get() fetches an AnnounceUseCase
 * from the provider on every call and passes it to newInstance, so each call returns a new view
 * model. Callers that already hold a use case can call newInstance directly.
 */
package jp.jalmebex.announce;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.announceusecase.AnnounceUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnnounceViewModel_Factory implements Factory<AnnounceViewModel> {
  private final Provider<AnnounceUseCase> announceUseCaseProvider;

  public AnnounceViewModel_Factory(Provider<AnnounceUseCase> announceUseCaseProvider) {
    this.announceUseCaseProvider = announceUseCaseProvider;
  }

  @Override
  public AnnounceViewModel get() {
    return newInstance(announceUseCaseProvider.get());
  }

  public static AnnounceViewModel_Factory create(Provider<AnnounceUseCase> announceUseCaseProvider) {
    return new AnnounceViewModel_Factory(announceUseCaseProvider);
  }

  public static AnnounceViewModel newInstance(AnnounceUseCase auc) {
    return new AnnounceViewModel(auc);
  }
}
