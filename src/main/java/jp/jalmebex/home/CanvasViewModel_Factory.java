/*
 * Builds CanvasViewModel for Dagger from three providers. get() resolves each one and calls
 * newInstance(), which runs the constructor, so every get() yields a new view model.
 */
package jp.jalmebex.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.homeusecase.HomeUseCase;
import jp.jalmebex.java.JsonConverter;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class CanvasViewModel_Factory implements Factory<CanvasViewModel> {
  /**
   * First argument to the CanvasViewModel constructor; get() resolves it before the token use case
   * and the JSON converter.
   */
  private final Provider<HomeUseCase> homeUserCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public CanvasViewModel_Factory(Provider<HomeUseCase> homeUserCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.homeUserCaseProvider = homeUserCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public CanvasViewModel get() {
    return newInstance(homeUserCaseProvider.get(), tokenUseCaseProvider.get(), jsonConverterProvider.get());
  }

  public static CanvasViewModel_Factory create(Provider<HomeUseCase> homeUserCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new CanvasViewModel_Factory(homeUserCaseProvider, tokenUseCaseProvider, jsonConverterProvider);
  }

  /**
   * Takes already-resolved dependencies for callers that bypass the providers; the argument order
   * matches the constructor.
   */
  public static CanvasViewModel newInstance(HomeUseCase homeUserCase, TokenUseCase tokenUseCase,
      JsonConverter jsonConverter) {
    return new CanvasViewModel(homeUserCase, tokenUseCase, jsonConverter);
  }
}
