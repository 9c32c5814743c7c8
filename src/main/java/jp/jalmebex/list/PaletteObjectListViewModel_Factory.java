/*
 * Builds a PaletteObjectListViewModel from a single ListUseCase. get takes the use case from the
 * stored provider and passes it to newInstance, which calls the constructor. create builds the
 * factory, and newInstance can be called directly with an existing use case.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.listusecase.ListUseCase;

public final class PaletteObjectListViewModel_Factory implements Factory<PaletteObjectListViewModel> {
  private final Provider<ListUseCase> useCaseProvider;

  public PaletteObjectListViewModel_Factory(Provider<ListUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PaletteObjectListViewModel get() {
    // Every call builds a new view model; the factory keeps no instance.
    return newInstance(useCaseProvider.get());
  }

  public static PaletteObjectListViewModel_Factory create(
      Provider<ListUseCase> useCaseProvider) {
    return new PaletteObjectListViewModel_Factory(useCaseProvider);
  }

  public static PaletteObjectListViewModel newInstance(ListUseCase useCase) {
    return new PaletteObjectListViewModel(useCase);
  }
}
