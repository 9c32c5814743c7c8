/*
 * Builds HistoryViewModel instances from a MyListUseCase and a TokenUseCase. get resolves both
 * providers and hands the results to newInstance; create and newInstance let callers build the
 * factory or the view model directly.
 */
package jp.jalmebex.mylist.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.mylistusecase.MyListUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<MyListUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public HistoryViewModel_Factory(Provider<MyListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Providers are resolved at each get, not when the factory is constructed, so every call
    // yields a new HistoryViewModel.
    return newInstance(useCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<MyListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new HistoryViewModel_Factory(useCaseProvider, tokenUseCaseProvider);
  }

  public static HistoryViewModel newInstance(MyListUseCase useCase, TokenUseCase tokenUseCase) {
    return new HistoryViewModel(useCase, tokenUseCase);
  }
}
