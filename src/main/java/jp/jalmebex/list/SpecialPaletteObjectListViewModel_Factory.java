/*
 * Builds SpecialPaletteObjectListViewModel instances for Dagger from a ListUseCase and a
 * TokenUseCase held as Providers. get() resolves both Providers and passes the results to
 * newInstance, which only calls the constructor. create() wraps the given Providers in a new
 * factory on every call.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.listusecase.ListUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class SpecialPaletteObjectListViewModel_Factory implements Factory<SpecialPaletteObjectListViewModel> {
  private final Provider<ListUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public SpecialPaletteObjectListViewModel_Factory(Provider<ListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public SpecialPaletteObjectListViewModel get() {
    // No caching here: each get() resolves both Providers afresh and constructs a new view model,
    // in the order useCase then tokenUseCase.
    return newInstance(useCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static SpecialPaletteObjectListViewModel_Factory create(
      Provider<ListUseCase> useCaseProvider, Provider<TokenUseCase> tokenUseCaseProvider) {
    return new SpecialPaletteObjectListViewModel_Factory(useCaseProvider, tokenUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases build the view model without going through
   * Providers.
   */
  public static SpecialPaletteObjectListViewModel newInstance(ListUseCase useCase,
      TokenUseCase tokenUseCase) {
    return new SpecialPaletteObjectListViewModel(useCase, tokenUseCase);
  }
}
