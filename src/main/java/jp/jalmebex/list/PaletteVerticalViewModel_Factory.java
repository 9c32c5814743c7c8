/*
 * Builds a PaletteVerticalViewModel from a ListUseCase, a TokenUseCase and a ResourceResolver. get
 * takes one value from each stored provider and passes them to newInstance in the constructor's
 * order. create is the static way to make the factory, and newInstance can be used alone when all
 * three dependencies already exist.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.listusecase.ListUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class PaletteVerticalViewModel_Factory implements Factory<PaletteVerticalViewModel> {
  private final Provider<ListUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public PaletteVerticalViewModel_Factory(Provider<ListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public PaletteVerticalViewModel get() {
    // The argument order here must follow newInstance, and newInstance must follow the
    // constructor; swapping two parameters of the same type would compile but wire the wrong
    // objects.
    return newInstance(useCaseProvider.get(), tokenUseCaseProvider.get(), resourceResolverProvider.get());
  }

  public static PaletteVerticalViewModel_Factory create(Provider<ListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    // Passes the providers in the same order as the constructor takes them.
    return new PaletteVerticalViewModel_Factory(useCaseProvider, tokenUseCaseProvider, resourceResolverProvider);
  }

  public static PaletteVerticalViewModel newInstance(ListUseCase useCase,
      TokenUseCase tokenUseCase, ResourceResolver resourceResolver) {
    // A new view model on each call; the factory caches nothing.
    return new PaletteVerticalViewModel(useCase, tokenUseCase, resourceResolver);
  }
}
