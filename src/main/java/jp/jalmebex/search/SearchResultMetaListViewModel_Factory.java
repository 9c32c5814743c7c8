/*
 * Builds SearchResultMetaListViewModel objects for Dagger: get pulls a SearchUseCase from the
 * stored Provider and passes it to newInstance, which calls the view model's constructor.
 */
package jp.jalmebex.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.searchusecase.SearchUseCase;

public final class SearchResultMetaListViewModel_Factory implements Factory<SearchResultMetaListViewModel> {
  private final Provider<SearchUseCase> useCaseProvider;

  public SearchResultMetaListViewModel_Factory(Provider<SearchUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SearchResultMetaListViewModel get() {
    // Calls the Provider on each get, so every call yields a new view model built around whatever
    // use case the Provider returns.
    return newInstance(useCaseProvider.get());
  }

  public static SearchResultMetaListViewModel_Factory create(
      Provider<SearchUseCase> useCaseProvider) {
    return new SearchResultMetaListViewModel_Factory(useCaseProvider);
  }

  /**
   * Needs no Provider, so code that already holds a SearchUseCase can build the view model
   * directly.
   */
  public static SearchResultMetaListViewModel newInstance(SearchUseCase useCase) {
    return new SearchResultMetaListViewModel(useCase);
  }
}
