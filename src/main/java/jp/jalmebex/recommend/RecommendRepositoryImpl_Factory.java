/*
 * Dagger Factory for RecommendRepositoryImpl that holds providers for a RecommendApi, a
 * RequestHeaderProvider and a QueryStringProvider. get resolves all three at call time and passes
 * them to newInstance, which calls the constructor; create is a static alias of the constructor.
 */
package jp.jalmebex.recommend;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RecommendApi;
import jp.jalmebex.api.RequestHeaderProvider;

@SuppressWarnings("unchecked")
public final class RecommendRepositoryImpl_Factory implements Factory<RecommendRepositoryImpl> {
  private final Provider<RecommendApi> recommendApiProvider;

  /**
   * This is a Provider of a RequestHeaderProvider, so its get yields the header provider object
   * itself, not headers.
   */
  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  public RecommendRepositoryImpl_Factory(Provider<RecommendApi> recommendApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    this.recommendApiProvider = recommendApiProvider;
    this.requestHeaderProvider = requestHeaderProvider;
    this.queryStringProvider = queryStringProvider;
  }

  @Override
  public RecommendRepositoryImpl get() {
    // A new repository is built on every call, with arguments in the order api, headers, query
    // strings.
    return newInstance(recommendApiProvider.get(), requestHeaderProvider.get(), queryStringProvider.get());
  }

  public static RecommendRepositoryImpl_Factory create(
      Provider<RecommendApi> recommendApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    return new RecommendRepositoryImpl_Factory(recommendApiProvider, requestHeaderProvider, queryStringProvider);
  }

  public static RecommendRepositoryImpl newInstance(RecommendApi recommendApi,
      RequestHeaderProvider requestHeaderProvider, QueryStringProvider queryStringProvider) {
    return new RecommendRepositoryImpl(recommendApi, requestHeaderProvider, queryStringProvider);
  }
}
