/*
 * Builds UserViewingHistoryRepositoryImpl objects for Dagger from providers of a
 * UserViewingHistoryApi, a RequestHeaderProvider, a RequestBodyProvider and a QueryStringProvider.
 * The constructor stores the providers without calling them. get() resolves all four and passes
 * the results through newInstance to the repository constructor.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.UserViewingHistoryApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewingHistoryRepositoryImpl_Factory implements Factory<UserViewingHistoryRepositoryImpl> {
  private final Provider<UserViewingHistoryApi> userViewingHistoryApiProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<RequestBodyProvider> requestBodyProvider;

  // The query string provider comes last here, in the fields, the constructor, create and
  // newInstance. In the bookmark factory it follows the API instead.
  private final Provider<QueryStringProvider> queryStringProvider;

  public UserViewingHistoryRepositoryImpl_Factory(
      Provider<UserViewingHistoryApi> userViewingHistoryApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    this.userViewingHistoryApiProvider = userViewingHistoryApiProvider;
    this.requestHeaderProvider = requestHeaderProvider;
    this.requestBodyProvider = requestBodyProvider;
    this.queryStringProvider = queryStringProvider;
  }

  // Resolves the API, header, body and then query string providers, and builds a new repository
  // per call without caching.
  @Override
  public UserViewingHistoryRepositoryImpl get() {
    return newInstance(userViewingHistoryApiProvider.get(), requestHeaderProvider.get(), requestBodyProvider.get(), queryStringProvider.get());
  }

  // Static form of the constructor, with the same four providers in the same order.
  public static UserViewingHistoryRepositoryImpl_Factory create(
      Provider<UserViewingHistoryApi> userViewingHistoryApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    return new UserViewingHistoryRepositoryImpl_Factory(userViewingHistoryApiProvider, requestHeaderProvider, requestBodyProvider, queryStringProvider);
  }

  // Builds the repository from already resolved dependencies, taking them in the same API, header,
  // body, query string order as get() supplies them.
  public static UserViewingHistoryRepositoryImpl newInstance(
      UserViewingHistoryApi userViewingHistoryApi, RequestHeaderProvider requestHeaderProvider,
      RequestBodyProvider requestBodyProvider, QueryStringProvider queryStringProvider) {
    return new UserViewingHistoryRepositoryImpl(userViewingHistoryApi, requestHeaderProvider, requestBodyProvider, queryStringProvider);
  }
}
