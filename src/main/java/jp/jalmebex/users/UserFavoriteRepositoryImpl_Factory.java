/*
 * Builds UserFavoriteRepositoryImpl objects for Dagger from four providers: the UserFavoriteApi, a
 * QueryStringProvider, a RequestHeaderProvider and a RequestBodyProvider. The constructor only
 * stores them. get() resolves all four and passes the results through newInstance to the
 * repository constructor, and create is a static form of the constructor.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.UserFavoriteApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserFavoriteRepositoryImpl_Factory implements Factory<UserFavoriteRepositoryImpl> {
  private final Provider<UserFavoriteApi> userFavoriteApiProvider;

  // Provider of the QueryStringProvider. Like the other fields it is final and not null-checked,
  // so a null value surfaces only when get() calls it.
  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<RequestBodyProvider> requestBodyProvider;

  public UserFavoriteRepositoryImpl_Factory(Provider<UserFavoriteApi> userFavoriteApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    this.userFavoriteApiProvider = userFavoriteApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.requestHeaderProvider = requestHeaderProvider;
    this.requestBodyProvider = requestBodyProvider;
  }

  // Resolves the four providers left to right (API, query string, header, body) and returns a new
  // repository each time. A failure in one provider stops the later ones from being asked.
  @Override
  public UserFavoriteRepositoryImpl get() {
    return newInstance(userFavoriteApiProvider.get(), queryStringProvider.get(), requestHeaderProvider.get(), requestBodyProvider.get());
  }

  public static UserFavoriteRepositoryImpl_Factory create(
      Provider<UserFavoriteApi> userFavoriteApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    return new UserFavoriteRepositoryImpl_Factory(userFavoriteApiProvider, queryStringProvider, requestHeaderProvider, requestBodyProvider);
  }

  // Accepts resolved dependencies in the order API, query string, header, body, matching the
  // constructor call below.
  public static UserFavoriteRepositoryImpl newInstance(UserFavoriteApi userFavoriteApi,
      QueryStringProvider queryStringProvider, RequestHeaderProvider requestHeaderProvider,
      RequestBodyProvider requestBodyProvider) {
    return new UserFavoriteRepositoryImpl(userFavoriteApi, queryStringProvider, requestHeaderProvider, requestBodyProvider);
  }
}
