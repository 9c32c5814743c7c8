/*
 * Builds EpisodeViewModel instances from six providers. `get()` resolves each provider and passes
 * the results, in constructor parameter order, to `newInstance`, which only calls the
 * EpisodeViewModel constructor. The factory itself keeps no view model, so each `get()` call
 * builds a separate instance. Any reuse across calls is left to whoever holds the result.
 */
package jp.jalmebex.episode;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.episodeusecase.EpisodeUseCase;
import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.leanplummanager.LeanplumManager;
import jp.jalmebex.tokenusecase.TokenUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeViewModel_Factory implements Factory<EpisodeViewModel> {
  // Stored once and never replaced. These are resolved only when `get()` runs, not when the
  // factory is built.
  private final Provider<EpisodeUseCase> episodeUseCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<LeanplumManager> leanplumManagerProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public EpisodeViewModel_Factory(Provider<EpisodeUseCase> episodeUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.episodeUseCaseProvider = episodeUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.leanplumManagerProvider = leanplumManagerProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  // Each call resolves all six dependencies again and constructs a new EpisodeViewModel. Calling
  // it twice gives two distinct view models, even if the providers return shared dependencies.
  @Override
  public EpisodeViewModel get() {
    return newInstance(episodeUseCaseProvider.get(), tokenUseCaseProvider.get(), resourceResolverProvider.get(), leanplumManagerProvider.get(), deviceServiceProvider.get(), jsonConverterProvider.get());
  }

  // Only wraps the constructor; it does not resolve any provider.
  public static EpisodeViewModel_Factory create(
      Provider<EpisodeUseCase> episodeUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<LeanplumManager> leanplumManagerProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new EpisodeViewModel_Factory(episodeUseCaseProvider, tokenUseCaseProvider, resourceResolverProvider, leanplumManagerProvider, deviceServiceProvider, jsonConverterProvider);
  }

  // Builds the view model straight from ready dependencies, with no Provider involved. The
  // arguments are passed through unchanged and not checked for null.
  public static EpisodeViewModel newInstance(EpisodeUseCase episodeUseCase,
      TokenUseCase tokenUseCase, ResourceResolver resourceResolver,
      LeanplumManager leanplumManager, DeviceService deviceService, JsonConverter jsonConverter) {
    return new EpisodeViewModel(episodeUseCase, tokenUseCase, resourceResolver, leanplumManager, deviceService, jsonConverter);
  }
}
