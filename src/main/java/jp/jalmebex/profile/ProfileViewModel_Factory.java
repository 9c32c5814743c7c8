/*
 * Builds ProfileViewModel from a ProfileUseCase and a TokenUseCase: get resolves both providers
 * and calls newInstance, which invokes the constructor, so each get returns a new view model.
 */
package jp.jalmebex.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.profileusecase.ProfileUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public ProfileViewModel_Factory(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The use cases are fetched when each view model is built, not when the factory is created, so
    // a factory built early still picks up whatever the providers return later.
    return newInstance(profileUseCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new ProfileViewModel_Factory(profileUseCaseProvider, tokenUseCaseProvider);
  }

  public static ProfileViewModel newInstance(ProfileUseCase profileUseCase,
      TokenUseCase tokenUseCase) {
    return new ProfileViewModel(profileUseCase, tokenUseCase);
  }
}
