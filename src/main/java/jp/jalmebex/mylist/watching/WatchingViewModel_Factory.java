/*
 * Builds WatchingViewModel instances from a MyListUseCase and a TokenUseCase. get resolves both
 * providers and hands the results to newInstance; create and newInstance let callers build the
 * factory or the view model directly.
 */
package jp.jalmebex.mylist.watching;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.mylistusecase.MyListUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class WatchingViewModel_Factory implements Factory<WatchingViewModel> {
  private final Provider<MyListUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public WatchingViewModel_Factory(Provider<MyListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public WatchingViewModel get() {
    // Providers are resolved at each get, not when the factory is constructed, so every call
    // yields a new WatchingViewModel.
    return newInstance(useCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static WatchingViewModel_Factory create(Provider<MyListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new WatchingViewModel_Factory(useCaseProvider, tokenUseCaseProvider);
  }

  public static WatchingViewModel newInstance(MyListUseCase useCase, TokenUseCase tokenUseCase) {
    return new WatchingViewModel(useCase, tokenUseCase);
  }
}
