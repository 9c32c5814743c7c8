/*
 * Builds MetaRepositoryImpl objects for Dagger from five providers: a metadata API, a palettes
 * API, and query-string, header and body helpers. get asks each provider once, in constructor
 * order, and forwards the values through newInstance to the constructor. create is the static way
 * to build the factory from providers. A new repository is built on every get.
 */
package jp.jalmebex.metas;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.MetaApi;
import jp.jalmebex.api.PalettesApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestBodyProvider;
import jp.jalmebex.api.RequestHeaderProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetaRepositoryImpl_Factory implements Factory<MetaRepositoryImpl> {
  private final Provider<MetaApi> metaApiProvider;

  // Typed PalettesApi although the name is singular; newInstance's parameter uses the same
  // singular name.
  private final Provider<PalettesApi> paletteApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  // headerProvider and bodyProvider hold Providers of RequestHeaderProvider and
  // RequestBodyProvider, so get on them yields the helper objects, not a header or a body.
  private final Provider<RequestHeaderProvider> headerProvider;

  private final Provider<RequestBodyProvider> bodyProvider;

  public MetaRepositoryImpl_Factory(Provider<MetaApi> metaApiProvider,
      Provider<PalettesApi> paletteApiProvider, Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> headerProvider, Provider<RequestBodyProvider> bodyProvider) {
    this.metaApiProvider = metaApiProvider;
    this.paletteApiProvider = paletteApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.headerProvider = headerProvider;
    this.bodyProvider = bodyProvider;
  }

  @Override
  public MetaRepositoryImpl get() {
    return newInstance(metaApiProvider.get(), paletteApiProvider.get(), queryStringProvider.get(), headerProvider.get(), bodyProvider.get());
  }

  public static MetaRepositoryImpl_Factory create(Provider<MetaApi> metaApiProvider,
      Provider<PalettesApi> paletteApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> headerProvider, Provider<RequestBodyProvider> bodyProvider) {
    return new MetaRepositoryImpl_Factory(metaApiProvider, paletteApiProvider, queryStringProvider, headerProvider, bodyProvider);
  }

  public static MetaRepositoryImpl newInstance(MetaApi metaApi, PalettesApi paletteApi,
      QueryStringProvider queryStringProvider, RequestHeaderProvider headerProvider,
      RequestBodyProvider bodyProvider) {
    return new MetaRepositoryImpl(metaApi, paletteApi, queryStringProvider, headerProvider, bodyProvider);
  }
}
