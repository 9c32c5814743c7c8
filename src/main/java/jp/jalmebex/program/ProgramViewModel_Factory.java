/*
 * Builds ProgramViewModel objects from six providers. create wraps the providers in a factory.
 * Each get call then asks every provider for a value and passes them, in constructor order, to
 * newInstance, which calls the constructor. Code that already holds the six dependencies can call
 * newInstance directly.
 */
package jp.jalmebex.program;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.programusecase.ProgramUseCase;
import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
  private final Provider<ProgramUseCase> programUseCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The constructor only stores the providers; none of them is called until get.
   */
  public ProgramViewModel_Factory(Provider<ProgramUseCase> programUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<JsonConverter> jsonConverterProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.programUseCaseProvider = programUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public ProgramViewModel get() {
    // Nothing here caches the result, so every call builds a new ProgramViewModel and calls all
    // six providers again. For example, two calls mean twelve provider lookups.
    return newInstance(programUseCaseProvider.get(), tokenUseCaseProvider.get(), resourceResolverProvider.get(), deviceServiceProvider.get(), jsonConverterProvider.get(), preferenceRepositoryProvider.get());
  }

  public static ProgramViewModel_Factory create(Provider<ProgramUseCase> programUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<JsonConverter> jsonConverterProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ProgramViewModel_Factory(programUseCaseProvider, tokenUseCaseProvider, resourceResolverProvider, deviceServiceProvider, jsonConverterProvider, preferenceRepositoryProvider);
  }

  /**
   * The argument order here must follow the ProgramViewModel constructor's parameter list exactly.
   * get relies on the same order when it passes the provider values.
   */
  public static ProgramViewModel newInstance(ProgramUseCase programUseCase,
      TokenUseCase tokenUseCase, ResourceResolver resourceResolver, DeviceService deviceService,
      JsonConverter jsonConverter, PreferenceRepository preferenceRepository) {
    return new ProgramViewModel(programUseCase, tokenUseCase, resourceResolver, deviceService, jsonConverter, preferenceRepository);
  }
}
