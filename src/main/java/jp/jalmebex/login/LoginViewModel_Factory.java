/*
 * Builds LoginViewModel instances for Dagger from providers of the login use case, the build
 * configuration resolver and the resource resolver.
 */
package jp.jalmebex.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.loginusecase.LoginUseCase;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call fetches all three dependencies and constructs a new view model, so two calls give
    // two separate instances.
    return newInstance(loginUseCaseProvider.get(), buildConfigResolverProvider.get(), resourceResolverProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<ResourceResolver> resourceResolverProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, buildConfigResolverProvider, resourceResolverProvider);
  }

  /**
   * Builds a view model directly from the values passed in, with no providers involved; get
   * delegates here.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      BuildConfigResolver buildConfigResolver, ResourceResolver resourceResolver) {
    return new LoginViewModel(loginUseCase, buildConfigResolver, resourceResolver);
  }
}
