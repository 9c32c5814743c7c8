/*
 * Builds UserMeRepositoryImpl objects for Dagger from providers of a UserMeApi, a
 * QueryStringProvider and a RequestHeaderProvider, with no request body provider. The constructor
 * stores them. get() resolves each one and passes the results through newInstance to the
 * repository constructor.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.UserMeApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserMeRepositoryImpl_Factory implements Factory<UserMeRepositoryImpl> {
  private final Provider<UserMeApi> userMeApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  public UserMeRepositoryImpl_Factory(Provider<UserMeApi> userMeApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider) {
    this.userMeApiProvider = userMeApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.requestHeaderProvider = requestHeaderProvider;
  }

  // Resolves the API, query string and header providers in that order and returns a new repository
  // on every call.
  @Override
  public UserMeRepositoryImpl get() {
    return newInstance(userMeApiProvider.get(), queryStringProvider.get(), requestHeaderProvider.get());
  }

  // Static form of the constructor, taking the providers in the same order.
  public static UserMeRepositoryImpl_Factory create(Provider<UserMeApi> userMeApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider) {
    return new UserMeRepositoryImpl_Factory(userMeApiProvider, queryStringProvider, requestHeaderProvider);
  }

  // Direct construction for callers that already hold the three dependencies.
  public static UserMeRepositoryImpl newInstance(UserMeApi userMeApi,
      QueryStringProvider queryStringProvider, RequestHeaderProvider requestHeaderProvider) {
    return new UserMeRepositoryImpl(userMeApi, queryStringProvider, requestHeaderProvider);
  }
}
