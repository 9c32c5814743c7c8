/*
 * Builds UserAuthGoogleRepositoryImpl objects for Dagger. The constructor stores three providers,
 * and get() resolves the API, header provider and body provider in that order and passes them
 * through newInstance to the repository constructor.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.UserAuthGoogleApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAuthGoogleRepositoryImpl_Factory implements Factory<UserAuthGoogleRepositoryImpl> {
  private final Provider<UserAuthGoogleApi> userAuthGoogleApiProvider;

  // Holds a Provider of RequestHeaderProvider. The shorter names headerProvider and bodyProvider
  // carry the same kinds of values that other factories call requestHeaderProvider and
  // requestBodyProvider.
  private final Provider<RequestHeaderProvider> headerProvider;

  private final Provider<RequestBodyProvider> bodyProvider;

  public UserAuthGoogleRepositoryImpl_Factory(Provider<UserAuthGoogleApi> userAuthGoogleApiProvider,
      Provider<RequestHeaderProvider> headerProvider,
      Provider<RequestBodyProvider> bodyProvider) {
    this.userAuthGoogleApiProvider = userAuthGoogleApiProvider;
    this.headerProvider = headerProvider;
    this.bodyProvider = bodyProvider;
  }

  // No instance is cached, so each call yields a separate UserAuthGoogleRepositoryImpl.
  @Override
  public UserAuthGoogleRepositoryImpl get() {
    return newInstance(userAuthGoogleApiProvider.get(), headerProvider.get(), bodyProvider.get());
  }

  public static UserAuthGoogleRepositoryImpl_Factory create(
      Provider<UserAuthGoogleApi> userAuthGoogleApiProvider,
      Provider<RequestHeaderProvider> headerProvider,
      Provider<RequestBodyProvider> bodyProvider) {
    return new UserAuthGoogleRepositoryImpl_Factory(userAuthGoogleApiProvider, headerProvider, bodyProvider);
  }

  // Lets callers construct the repository directly from resolved dependencies.
  public static UserAuthGoogleRepositoryImpl newInstance(UserAuthGoogleApi userAuthGoogleApi,
      RequestHeaderProvider headerProvider, RequestBodyProvider bodyProvider) {
    return new UserAuthGoogleRepositoryImpl(userAuthGoogleApi, headerProvider, bodyProvider);
  }
}
