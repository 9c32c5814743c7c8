/*
 * Builds DownloadViewModel instances from a use-case provider and a resource-resolver provider.
 * get() pulls a value from each provider on every call and passes them to newInstance. newInstance
 * can also be called directly with ready values.
 */
package jp.jalmebex.mylist.download;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.mylistusecase.MyListUseCase;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<MyListUseCase> useCaseProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public DownloadViewModel_Factory(Provider<MyListUseCase> useCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.useCaseProvider = useCaseProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public DownloadViewModel get() {
    // The use case is read first and the resource resolver second, matching the constructor's
    // parameter order.
    return newInstance(useCaseProvider.get(), resourceResolverProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<MyListUseCase> useCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new DownloadViewModel_Factory(useCaseProvider, resourceResolverProvider);
  }

  public static DownloadViewModel newInstance(MyListUseCase useCase,
      ResourceResolver resourceResolver) {
    return new DownloadViewModel(useCase, resourceResolver);
  }
}
