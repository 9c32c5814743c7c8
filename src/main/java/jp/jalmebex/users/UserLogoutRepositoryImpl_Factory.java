/*
 * Builds UserLogoutRepositoryImpl objects for Dagger from providers of a RequestHeaderProvider, a
 * RequestBodyProvider and a UserLogoutApi. The constructor stores them. get() resolves each one
 * and hands the results through newInstance to the repository constructor.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.UserLogoutApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLogoutRepositoryImpl_Factory implements Factory<UserLogoutRepositoryImpl> {
  // Unlike the other repository factories here, the API provider comes last, after the header and
  // body providers. This holds in the fields, the constructor, create and newInstance alike.
  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<RequestBodyProvider> requestBodyProvider;

  private final Provider<UserLogoutApi> userLogoutApiProvider;

  public UserLogoutRepositoryImpl_Factory(Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider,
      Provider<UserLogoutApi> userLogoutApiProvider) {
    this.requestHeaderProvider = requestHeaderProvider;
    this.requestBodyProvider = requestBodyProvider;
    this.userLogoutApiProvider = userLogoutApiProvider;
  }

  // Queries the header provider first and the API provider last, building a new repository per
  // call.
  @Override
  public UserLogoutRepositoryImpl get() {
    return newInstance(requestHeaderProvider.get(), requestBodyProvider.get(), userLogoutApiProvider.get());
  }

  public static UserLogoutRepositoryImpl_Factory create(
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider,
      Provider<UserLogoutApi> userLogoutApiProvider) {
    return new UserLogoutRepositoryImpl_Factory(requestHeaderProvider, requestBodyProvider, userLogoutApiProvider);
  }

  // Constructs the repository straight from resolved dependencies, skipping the providers.
  public static UserLogoutRepositoryImpl newInstance(RequestHeaderProvider requestHeaderProvider,
      RequestBodyProvider requestBodyProvider, UserLogoutApi userLogoutApi) {
    return new UserLogoutRepositoryImpl(requestHeaderProvider, requestBodyProvider, userLogoutApi);
  }
}
