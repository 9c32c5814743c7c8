/*
 * Builds MetaDSearchRepositoryImpl objects for Dagger from six providers: the search API, the
 * header, query-string and special-palette helpers, a DeviceService and a JsonConverter. create
 * and the constructor only store the providers. Each get asks all six for a value and passes them
 * to newInstance, which calls the repository constructor. Nothing is cached, so each get yields a
 * new repository, and a provider that throws aborts construction before the ones after it are
 * asked.
 */
package jp.jalmebex.metas;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.DeviceService;
import jp.jalmebex.api.MetaDSearchApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.SpecialPaletteQueryProvider;
import jp.jalmebex.java.JsonConverter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetaDSearchRepositoryImpl_Factory implements Factory<MetaDSearchRepositoryImpl> {
  private final Provider<MetaDSearchApi> metaDSearchApiProvider;

  // Holds a Provider of RequestHeaderProvider; the field name leaves out the outer Provider, and
  // the query-string and special-palette fields below follow the same pattern.
  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<SpecialPaletteQueryProvider> specialPaletteQueryProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public MetaDSearchRepositoryImpl_Factory(Provider<MetaDSearchApi> metaDSearchApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<SpecialPaletteQueryProvider> specialPaletteQueryProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    this.metaDSearchApiProvider = metaDSearchApiProvider;
    this.requestHeaderProvider = requestHeaderProvider;
    this.queryStringProvider = queryStringProvider;
    this.specialPaletteQueryProvider = specialPaletteQueryProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public MetaDSearchRepositoryImpl get() {
    // Arguments follow the constructor's order, with headers before the query string; all six
    // types differ, so a misordered argument fails to compile instead of silently swapping values.
    return newInstance(metaDSearchApiProvider.get(), requestHeaderProvider.get(), queryStringProvider.get(), specialPaletteQueryProvider.get(), deviceServiceProvider.get(), jsonConverterProvider.get());
  }

  public static MetaDSearchRepositoryImpl_Factory create(
      Provider<MetaDSearchApi> metaDSearchApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<SpecialPaletteQueryProvider> specialPaletteQueryProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<JsonConverter> jsonConverterProvider) {
    return new MetaDSearchRepositoryImpl_Factory(metaDSearchApiProvider, requestHeaderProvider, queryStringProvider, specialPaletteQueryProvider, deviceServiceProvider, jsonConverterProvider);
  }

  // Builds the repository from values already resolved; get delegates here, and callers that hold
  // the six objects can call it without providers.
  public static MetaDSearchRepositoryImpl newInstance(MetaDSearchApi metaDSearchApi,
      RequestHeaderProvider requestHeaderProvider, QueryStringProvider queryStringProvider,
      SpecialPaletteQueryProvider specialPaletteQueryProvider, DeviceService deviceService,
      JsonConverter jsonConverter) {
    return new MetaDSearchRepositoryImpl(metaDSearchApi, requestHeaderProvider, queryStringProvider, specialPaletteQueryProvider, deviceService, jsonConverter);
  }
}
