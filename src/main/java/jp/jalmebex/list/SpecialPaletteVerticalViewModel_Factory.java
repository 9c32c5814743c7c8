/*
 * Builds SpecialPaletteVerticalViewModel instances for Dagger from a ListUseCase, a TokenUseCase
 * and a ResourceResolver held as Providers. get() resolves all three Providers and hands the
 * results to newInstance, which only calls the constructor. create() wraps the given Providers in
 * a new factory each time.
 */
package jp.jalmebex.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.listusecase.ListUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class SpecialPaletteVerticalViewModel_Factory implements Factory<SpecialPaletteVerticalViewModel> {
  private final Provider<ListUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public SpecialPaletteVerticalViewModel_Factory(Provider<ListUseCase> useCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public SpecialPaletteVerticalViewModel get() {
    // Arguments are resolved left to right: use case, token use case, then resource resolver.
    // Every call constructs a fresh view model; nothing is cached.
    return newInstance(useCaseProvider.get(), tokenUseCaseProvider.get(), resourceResolverProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key factories, which share one instance.
   */
  public static SpecialPaletteVerticalViewModel_Factory create(
      Provider<ListUseCase> useCaseProvider, Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new SpecialPaletteVerticalViewModel_Factory(useCaseProvider, tokenUseCaseProvider, resourceResolverProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the view model without Providers;
   * argument order must match the constructor.
   */
  public static SpecialPaletteVerticalViewModel newInstance(ListUseCase useCase,
      TokenUseCase tokenUseCase, ResourceResolver resourceResolver) {
    return new SpecialPaletteVerticalViewModel(useCase, tokenUseCase, resourceResolver);
  }
}
