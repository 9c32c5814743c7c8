/*
 * Builds AccountViewModel instances by pulling a build-config resolver, a resource resolver, an
 * account use case and a token use case from Providers and passing them to the constructor. get
 * serves a component that holds Providers, while newInstance serves callers that already have the
 * four objects.
 */
package jp.jalmebex.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.accountusecase.AccountUseCase;
import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.android.ResourceResolver;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public AccountViewModel_Factory(Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<AccountUseCase> useCaseProvider, Provider<TokenUseCase> tokenUseCaseProvider) {
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.useCaseProvider = useCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  /**
   * Every call constructs a new AccountViewModel and calls get on all four Providers again, so the
   * view model is never cached here.
   */
  @Override
  public AccountViewModel get() {
    return newInstance(buildConfigResolverProvider.get(), resourceResolverProvider.get(), useCaseProvider.get(), tokenUseCaseProvider.get());
  }

  /**
   * Same result as calling the constructor; it gives callers a static way to obtain the factory.
   */
  public static AccountViewModel_Factory create(
      Provider<BuildConfigResolver> buildConfigResolverProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<AccountUseCase> useCaseProvider, Provider<TokenUseCase> tokenUseCaseProvider) {
    return new AccountViewModel_Factory(buildConfigResolverProvider, resourceResolverProvider, useCaseProvider, tokenUseCaseProvider);
  }

  /**
   * Argument order must match the AccountViewModel constructor: build config, resources, account
   * use case, token use case.
   */
  public static AccountViewModel newInstance(BuildConfigResolver buildConfigResolver,
      ResourceResolver resourceResolver, AccountUseCase useCase, TokenUseCase tokenUseCase) {
    return new AccountViewModel(buildConfigResolver, resourceResolver, useCase, tokenUseCase);
  }
}
