/*
 * Builds MetaReviewsRepositoryImpl objects for Dagger from four providers: the reviews API plus
 * query-string, header and body helpers. create and the constructor only store the providers. get
 * asks each provider for a value, left to right in constructor order, and passes the values to
 * newInstance, which calls the constructor. No instance is kept, so every get returns a new
 * repository.
 */
package jp.jalmebex.metareviews;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.MetaReviewsApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetaReviewsRepositoryImpl_Factory implements Factory<MetaReviewsRepositoryImpl> {
  private final Provider<MetaReviewsApi> metaReviewsApiProvider;

  // The three helper fields drop the outer Provider from their names, so queryStringProvider holds
  // a Provider of QueryStringProvider; calling get on it yields the helper object, not a query
  // string.
  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<RequestBodyProvider> requestBodyProvider;

  public MetaReviewsRepositoryImpl_Factory(Provider<MetaReviewsApi> metaReviewsApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    this.metaReviewsApiProvider = metaReviewsApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.requestHeaderProvider = requestHeaderProvider;
    this.requestBodyProvider = requestBodyProvider;
  }

  @Override
  public MetaReviewsRepositoryImpl get() {
    return newInstance(metaReviewsApiProvider.get(), queryStringProvider.get(), requestHeaderProvider.get(), requestBodyProvider.get());
  }

  public static MetaReviewsRepositoryImpl_Factory create(
      Provider<MetaReviewsApi> metaReviewsApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    return new MetaReviewsRepositoryImpl_Factory(metaReviewsApiProvider, queryStringProvider, requestHeaderProvider, requestBodyProvider);
  }

  // Argument order matches get and the constructor: API, query string, header, body.
  public static MetaReviewsRepositoryImpl newInstance(MetaReviewsApi metaReviewsApi,
      QueryStringProvider queryStringProvider, RequestHeaderProvider requestHeaderProvider,
      RequestBodyProvider requestBodyProvider) {
    return new MetaReviewsRepositoryImpl(metaReviewsApi, queryStringProvider, requestHeaderProvider, requestBodyProvider);
  }
}
