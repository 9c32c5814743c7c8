/*
 * Creates SearchHomeViewModel objects from a SearchUseCase. get() resolves the use case from its
 * provider and passes it to newInstance, which calls the constructor. No instance is kept, so each
 * get() returns a new view model.
 */
package jp.jalmebex.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.searchusecase.SearchUseCase;

public final class SearchHomeViewModel_Factory implements Factory<SearchHomeViewModel> {
  private final Provider<SearchUseCase> useCaseProvider;

  public SearchHomeViewModel_Factory(Provider<SearchUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SearchHomeViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static SearchHomeViewModel_Factory create(Provider<SearchUseCase> useCaseProvider) {
    return new SearchHomeViewModel_Factory(useCaseProvider);
  }

  public static SearchHomeViewModel newInstance(SearchUseCase useCase) {
    return new SearchHomeViewModel(useCase);
  }
}
