/*
 * Builds UserAuthRepositoryImpl objects for Dagger from two providers, a UserAuthApi and a
 * RequestBodyProvider. Unlike most factories here, it takes no request header provider.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.UserAuthApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAuthRepositoryImpl_Factory implements Factory<UserAuthRepositoryImpl> {
  private final Provider<UserAuthApi> userAuthApiProvider;

  private final Provider<RequestBodyProvider> requestBodyProvider;

  public UserAuthRepositoryImpl_Factory(Provider<UserAuthApi> userAuthApiProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    this.userAuthApiProvider = userAuthApiProvider;
    this.requestBodyProvider = requestBodyProvider;
  }

  // Resolves the API provider, then the body provider, and returns a new repository on each call.
  @Override
  public UserAuthRepositoryImpl get() {
    return newInstance(userAuthApiProvider.get(), requestBodyProvider.get());
  }

  public static UserAuthRepositoryImpl_Factory create(Provider<UserAuthApi> userAuthApiProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    return new UserAuthRepositoryImpl_Factory(userAuthApiProvider, requestBodyProvider);
  }

  // Direct construction with already resolved dependencies, in the same order used by the
  // constructor and create.
  public static UserAuthRepositoryImpl newInstance(UserAuthApi userAuthApi,
      RequestBodyProvider requestBodyProvider) {
    return new UserAuthRepositoryImpl(userAuthApi, requestBodyProvider);
  }
}
