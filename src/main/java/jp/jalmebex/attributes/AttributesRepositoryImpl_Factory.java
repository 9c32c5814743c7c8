/*
 * Creates AttributesRepositoryImpl instances from three dependencies: an AttributesApi, a
 * QueryStringProvider and a JsonConverter. The constructor and create() only keep the providers.
 * get() resolves all three and forwards them to newInstance, which calls the repository
 * constructor directly.
 */
package jp.jalmebex.attributes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.AttributesApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.java.JsonConverter;

public final class AttributesRepositoryImpl_Factory implements Factory<AttributesRepositoryImpl> {
  private final Provider<AttributesApi> attributesApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public AttributesRepositoryImpl_Factory(Provider<AttributesApi> attributesApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.attributesApiProvider = attributesApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public AttributesRepositoryImpl get() {
    // Providers are resolved in the order api, query-string provider, converter, which is the
    // order the repository constructor expects.
    return newInstance(attributesApiProvider.get(), queryStringProvider.get(), jsonConverterProvider.get());
  }

  public static AttributesRepositoryImpl_Factory create(
      Provider<AttributesApi> attributesApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new AttributesRepositoryImpl_Factory(attributesApiProvider, queryStringProvider, jsonConverterProvider);
  }

  /**
   * Usable without any Provider when the three dependencies are already at hand. It returns a new
   * object on each call.
   */
  public static AttributesRepositoryImpl newInstance(AttributesApi attributesApi,
      QueryStringProvider queryStringProvider, JsonConverter jsonConverter) {
    return new AttributesRepositoryImpl(attributesApi, queryStringProvider, jsonConverter);
  }
}
