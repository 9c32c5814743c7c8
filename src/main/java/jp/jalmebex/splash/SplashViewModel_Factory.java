/*
 * Builds SplashViewModel from four dependencies, each drawn from its own provider. create and the
 * constructor only store the providers and fetch nothing. get fetches all four afresh on every
 * call and hands them to newInstance, so each call yields a new view model. newInstance passes the
 * arguments in the order the SplashViewModel constructor takes them, so code that already holds
 * the dependencies can build one without providers.
 */
package jp.jalmebex.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;
import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.splashusecase.SplashUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<SplashUseCase> useCaseProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public SplashViewModel_Factory(Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<SplashUseCase> useCaseProvider, Provider<DeviceService> deviceServiceProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.useCaseProvider = useCaseProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are asked in argument order: build config, use case, device service, then
    // resource resolver.
    return newInstance(buildConfigResolverProvider.get(), useCaseProvider.get(), deviceServiceProvider.get(), resourceResolverProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<SplashUseCase> useCaseProvider, Provider<DeviceService> deviceServiceProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new SplashViewModel_Factory(buildConfigResolverProvider, useCaseProvider, deviceServiceProvider, resourceResolverProvider);
  }

  public static SplashViewModel newInstance(BuildConfigResolver buildConfigResolver,
      SplashUseCase useCase, DeviceService deviceService, ResourceResolver resourceResolver) {
    return new SplashViewModel(buildConfigResolver, useCase, deviceService, resourceResolver);
  }
}
