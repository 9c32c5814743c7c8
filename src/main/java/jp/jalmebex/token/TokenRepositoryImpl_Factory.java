/*
 * Builds TokenRepositoryImpl objects for Dagger from three stored providers. Each call to get()
 * pulls one TokenApi, one RequestBodyProvider and one RequestHeaderProvider value and passes them
 * through newInstance to the TokenRepositoryImpl constructor.
 */
package jp.jalmebex.token;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.TokenApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<RequestBodyProvider> requestBodyProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  public TokenRepositoryImpl_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<RequestBodyProvider> requestBodyProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.requestBodyProvider = requestBodyProvider;
    this.requestHeaderProvider = requestHeaderProvider;
  }

  // Every call queries all three providers in argument order and returns a new
  // TokenRepositoryImpl, and this factory keeps no instance between calls.
  @Override
  public TokenRepositoryImpl get() {
    return newInstance(tokenApiProvider.get(), requestBodyProvider.get(), requestHeaderProvider.get());
  }

  public static TokenRepositoryImpl_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<RequestBodyProvider> requestBodyProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider) {
    return new TokenRepositoryImpl_Factory(tokenApiProvider, requestBodyProvider, requestHeaderProvider);
  }

  // Direct construction path for callers that already hold the three dependencies. Here the body
  // provider comes before the header provider.
  public static TokenRepositoryImpl newInstance(TokenApi tokenApi,
      RequestBodyProvider requestBodyProvider, RequestHeaderProvider requestHeaderProvider) {
    return new TokenRepositoryImpl(tokenApi, requestBodyProvider, requestHeaderProvider);
  }
}
