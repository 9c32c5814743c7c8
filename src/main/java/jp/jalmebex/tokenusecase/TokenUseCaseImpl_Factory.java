/*
 * Builds TokenUseCaseImpl objects for Dagger from providers of a Context, a TokenRepository and a
 * PreferenceRepository. The constructor only stores the providers. get() resolves each one and
 * passes the results through newInstance to the TokenUseCaseImpl constructor.
 */
package jp.jalmebex.tokenusecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.sharedpreference.PreferenceRepository;
import jp.jalmebex.token.TokenRepository;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TokenUseCaseImpl_Factory implements Factory<TokenUseCaseImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public TokenUseCaseImpl_Factory(Provider<Context> appContextProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  // Resolves appContextProvider first, then tokenRepositoryProvider, then
  // preferenceRepositoryProvider, and builds a new TokenUseCaseImpl on every call.
  @Override
  public TokenUseCaseImpl get() {
    return newInstance(appContextProvider.get(), tokenRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  // Static equivalent of the constructor, taking the same three providers in the same order.
  public static TokenUseCaseImpl_Factory create(Provider<Context> appContextProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new TokenUseCaseImpl_Factory(appContextProvider, tokenRepositoryProvider, preferenceRepositoryProvider);
  }

  // Accepts the Context as given, and this factory adds no null check or conversion before handing
  // it on.
  public static TokenUseCaseImpl newInstance(Context appContext, TokenRepository tokenRepository,
      PreferenceRepository preferenceRepository) {
    return new TokenUseCaseImpl(appContext, tokenRepository, preferenceRepository);
  }
}
