/*
 * Builds RentalViewModel instances from a MyListUseCase and a TokenUseCase. get resolves both
 * providers and hands the results to newInstance; create and newInstance let callers build the
 * factory or the view model directly.
 */
package jp.jalmebex.mylist.rental;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.mylistusecase.MyListUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class RentalViewModel_Factory implements Factory<RentalViewModel> {
  private final Provider<MyListUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public RentalViewModel_Factory(Provider<MyListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public RentalViewModel get() {
    // Providers are resolved at each get, not when the factory is constructed, so every call
    // yields a new RentalViewModel.
    return newInstance(useCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static RentalViewModel_Factory create(Provider<MyListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new RentalViewModel_Factory(useCaseProvider, tokenUseCaseProvider);
  }

  public static RentalViewModel newInstance(MyListUseCase useCase, TokenUseCase tokenUseCase) {
    return new RentalViewModel(useCase, tokenUseCase);
  }
}
