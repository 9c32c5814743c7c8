/*
 * Creates AttributeSetsRepositoryImpl instances from an AttributeSetsApi, a QueryStringProvider
 * and a RequestHeaderProvider. The three providers are stored at construction, and each get() call
 * resolves them and hands the values to newInstance. newInstance invokes the repository
 * constructor directly, with no null check on the result.
 */
package jp.jalmebex.attributesets;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.AttributeSetsApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestHeaderProvider;

public final class AttributeSetsRepositoryImpl_Factory implements Factory<AttributeSetsRepositoryImpl> {
  private final Provider<AttributeSetsApi> attributeSetsApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  public AttributeSetsRepositoryImpl_Factory(Provider<AttributeSetsApi> attributeSetsApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider) {
    this.attributeSetsApiProvider = attributeSetsApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.requestHeaderProvider = requestHeaderProvider;
  }

  @Override
  public AttributeSetsRepositoryImpl get() {
    // All three providers are resolved on every call, so nothing from an earlier call is reused by
    // this factory.
    return newInstance(attributeSetsApiProvider.get(), queryStringProvider.get(), requestHeaderProvider.get());
  }

  public static AttributeSetsRepositoryImpl_Factory create(
      Provider<AttributeSetsApi> attributeSetsApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider) {
    return new AttributeSetsRepositoryImpl_Factory(attributeSetsApiProvider, queryStringProvider, requestHeaderProvider);
  }

  /**
   * The parameter order (api, query-string provider, header provider) must stay aligned with both
   * get() and the repository constructor.
   */
  public static AttributeSetsRepositoryImpl newInstance(AttributeSetsApi attributeSetsApi,
      QueryStringProvider queryStringProvider, RequestHeaderProvider requestHeaderProvider) {
    return new AttributeSetsRepositoryImpl(attributeSetsApi, queryStringProvider, requestHeaderProvider);
  }
}
