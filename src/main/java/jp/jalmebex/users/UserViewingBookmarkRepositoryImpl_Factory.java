/*
 * Builds UserViewingBookmarkRepositoryImpl objects for Dagger from four providers: a
 * UserViewingBookmarkApi, a QueryStringProvider, a RequestHeaderProvider and a
 * RequestBodyProvider. Only the constructor assigns them. Each get() call resolves all four and
 * passes the results through newInstance to the repository constructor. create wraps the
 * constructor, and newInstance serves callers that already hold resolved dependencies.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.UserViewingBookmarkApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewingBookmarkRepositoryImpl_Factory implements Factory<UserViewingBookmarkRepositoryImpl> {
  // The four final provider fields follow the same order as the constructor and newInstance
  // parameters: API, query string, header, body.
  private final Provider<UserViewingBookmarkApi> userViewingBookmarkApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<RequestBodyProvider> requestBodyProvider;

  public UserViewingBookmarkRepositoryImpl_Factory(
      Provider<UserViewingBookmarkApi> userViewingBookmarkApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    this.userViewingBookmarkApiProvider = userViewingBookmarkApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.requestHeaderProvider = requestHeaderProvider;
    this.requestBodyProvider = requestBodyProvider;
  }

  // Returns a new repository on each call. Providers are queried left to right, so the API
  // provider runs before the other three.
  @Override
  public UserViewingBookmarkRepositoryImpl get() {
    return newInstance(userViewingBookmarkApiProvider.get(), queryStringProvider.get(), requestHeaderProvider.get(), requestBodyProvider.get());
  }

  public static UserViewingBookmarkRepositoryImpl_Factory create(
      Provider<UserViewingBookmarkApi> userViewingBookmarkApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    return new UserViewingBookmarkRepositoryImpl_Factory(userViewingBookmarkApiProvider, queryStringProvider, requestHeaderProvider, requestBodyProvider);
  }

  // The parameter order here differs from UserViewingHistoryRepositoryImpl_Factory, which puts the
  // query string provider last.
  public static UserViewingBookmarkRepositoryImpl newInstance(
      UserViewingBookmarkApi userViewingBookmarkApi, QueryStringProvider queryStringProvider,
      RequestHeaderProvider requestHeaderProvider, RequestBodyProvider requestBodyProvider) {
    return new UserViewingBookmarkRepositoryImpl(userViewingBookmarkApi, queryStringProvider, requestHeaderProvider, requestBodyProvider);
  }
}
