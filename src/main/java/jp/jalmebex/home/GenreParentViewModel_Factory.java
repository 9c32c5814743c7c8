/*
 * Builds GenreParentViewModel objects for Dagger. get asks the stored provider for a HomeUseCase
 * on every call and hands it to newInstance, so each call constructs a new view model. create only
 * wraps a provider, and newInstance constructs a view model directly from a ready HomeUseCase.
 */
package jp.jalmebex.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.homeusecase.HomeUseCase;

public final class GenreParentViewModel_Factory implements Factory<GenreParentViewModel> {
  private final Provider<HomeUseCase> useCaseProvider;

  public GenreParentViewModel_Factory(Provider<HomeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GenreParentViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static GenreParentViewModel_Factory create(Provider<HomeUseCase> useCaseProvider) {
    return new GenreParentViewModel_Factory(useCaseProvider);
  }

  public static GenreParentViewModel newInstance(HomeUseCase useCase) {
    return new GenreParentViewModel(useCase);
  }
}
