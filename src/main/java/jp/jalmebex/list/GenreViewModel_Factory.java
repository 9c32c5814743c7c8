/*
 * Builds a GenreViewModel from a ListUseCase and a ResourceResolver. get takes one value from each
 * stored provider, in constructor order, and passes them to newInstance, which calls the
 * constructor. create is the static way to make the factory, and newInstance can be used on its
 * own when the dependencies already exist.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.listusecase.ListUseCase;

public final class GenreViewModel_Factory implements Factory<GenreViewModel> {
  private final Provider<ListUseCase> useCaseProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public GenreViewModel_Factory(Provider<ListUseCase> useCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.useCaseProvider = useCaseProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public GenreViewModel get() {
    // Builds a new view model on every call; nothing is cached here.
    return newInstance(useCaseProvider.get(), resourceResolverProvider.get());
  }

  public static GenreViewModel_Factory create(Provider<ListUseCase> useCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new GenreViewModel_Factory(useCaseProvider, resourceResolverProvider);
  }

  public static GenreViewModel newInstance(ListUseCase useCase,
      ResourceResolver resourceResolver) {
    return new GenreViewModel(useCase, resourceResolver);
  }
}
