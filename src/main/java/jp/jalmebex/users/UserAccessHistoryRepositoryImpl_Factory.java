/*
 * Builds UserAccessHistoryRepositoryImpl objects for Dagger from providers of the API, a request
 * header provider and a request body provider. The providers are stored at construction and
 * resolved on each get(), whose results go through newInstance into the repository constructor.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.UserAccessHistoryApi;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserAccessHistoryRepositoryImpl_Factory implements Factory<UserAccessHistoryRepositoryImpl> {
  // The fields named requestHeaderProvider and requestBodyProvider hold Provider wrappers around
  // RequestHeaderProvider and RequestBodyProvider, not those objects themselves.
  private final Provider<UserAccessHistoryApi> userAccessHistoryApiProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<RequestBodyProvider> requestBodyProvider;

  public UserAccessHistoryRepositoryImpl_Factory(
      Provider<UserAccessHistoryApi> userAccessHistoryApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    this.userAccessHistoryApiProvider = userAccessHistoryApiProvider;
    this.requestHeaderProvider = requestHeaderProvider;
    this.requestBodyProvider = requestBodyProvider;
  }

  // Returns a new repository per call, resolving the API first, then the header provider, then the
  // body provider.
  @Override
  public UserAccessHistoryRepositoryImpl get() {
    return newInstance(userAccessHistoryApiProvider.get(), requestHeaderProvider.get(), requestBodyProvider.get());
  }

  public static UserAccessHistoryRepositoryImpl_Factory create(
      Provider<UserAccessHistoryApi> userAccessHistoryApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    return new UserAccessHistoryRepositoryImpl_Factory(userAccessHistoryApiProvider, requestHeaderProvider, requestBodyProvider);
  }

  // The parameter order is API, header, body. This differs from TokenRepositoryImpl_Factory, which
  // puts the body before the header, so calls must be checked against each factory's own order.
  public static UserAccessHistoryRepositoryImpl newInstance(UserAccessHistoryApi userAccessHistoryApi,
                                                            RequestHeaderProvider requestHeaderProvider, RequestBodyProvider requestBodyProvider) {
    return new UserAccessHistoryRepositoryImpl(userAccessHistoryApi, requestHeaderProvider, requestBodyProvider);
  }
}
