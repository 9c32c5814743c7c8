/*
 * Builds WebViewViewModel objects from a WebViewUseCase, a TokenUseCase, a BuildConfigResolver and
 * a DeviceService. The constructor and create only store the four providers. Each get() asks every
 * provider once, in that order, and passes the results to newInstance, which calls the view model
 * constructor. Each call returns a new view model, so any sharing of one instance is left to
 * whatever holds the result.
 */
package jp.jalmebex.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.DeviceService;
import jp.jalmebex.tokenusecase.TokenUseCase;
import jp.jalmebex.webviewusecase.WebViewUseCase;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<WebViewUseCase> webViewUseCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public WebViewViewModel_Factory(Provider<WebViewUseCase> webViewUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.webViewUseCaseProvider = webViewUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public WebViewViewModel get() {
    // No caching: two calls give two view models, each with whatever its providers returned at
    // that moment.
    return newInstance(webViewUseCaseProvider.get(), tokenUseCaseProvider.get(), buildConfigResolverProvider.get(), deviceServiceProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<WebViewUseCase> webViewUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new WebViewViewModel_Factory(webViewUseCaseProvider, tokenUseCaseProvider, buildConfigResolverProvider, deviceServiceProvider);
  }

  /**
   * Static path for callers that already hold all four objects. The arguments go to the
   * constructor in this order with no null checks.
   */
  public static WebViewViewModel newInstance(WebViewUseCase webViewUseCase,
      TokenUseCase tokenUseCase, BuildConfigResolver buildConfigResolver,
      DeviceService deviceService) {
    return new WebViewViewModel(webViewUseCase, tokenUseCase, buildConfigResolver, deviceService);
  }
}
