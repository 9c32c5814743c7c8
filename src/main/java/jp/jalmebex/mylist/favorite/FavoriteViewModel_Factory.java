/*
 * Builds FavoriteViewModel instances from a use-case provider and a token-use-case provider. Each
 * get() reads both providers and forwards the values to newInstance, which can also be called
 * directly.
 */
package jp.jalmebex.mylist.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.mylistusecase.MyListUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<MyListUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public FavoriteViewModel_Factory(Provider<MyListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // The arguments go in the constructor's parameter order, the list use case first and the token
    // use case second.
    return newInstance(useCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<MyListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new FavoriteViewModel_Factory(useCaseProvider, tokenUseCaseProvider);
  }

  public static FavoriteViewModel newInstance(MyListUseCase useCase,
      TokenUseCase tokenUseCase) {
    return new FavoriteViewModel(useCase, tokenUseCase);
  }
}
