/*
 * Supplies OnetimeTokenRepositoryImpl instances to Dagger by combining an OnetimeTokenApi with a
 * RequestBodyProvider. get pulls one value from each provider, the API first, and passes both to
 * newInstance, which constructs a new repository on every call. create is a static route to this
 * factory, and newInstance is a static route straight to the repository.
 */
package jp.jalmebex.onetimetoken;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.OnetimeTokenApi;
import jp.jalmebex.api.RequestBodyProvider;

public final class OnetimeTokenRepositoryImpl_Factory implements Factory<OnetimeTokenRepositoryImpl> {
  private final Provider<OnetimeTokenApi> onetimeTokenApiProvider;

  /**
   * Holds a Dagger provider of RequestBodyProvider, not a RequestBodyProvider itself; get unwraps
   * it once per call.
   */
  private final Provider<RequestBodyProvider> requestBodyProvider;

  public OnetimeTokenRepositoryImpl_Factory(Provider<OnetimeTokenApi> onetimeTokenApiProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    this.onetimeTokenApiProvider = onetimeTokenApiProvider;
    this.requestBodyProvider = requestBodyProvider;
  }

  @Override
  public OnetimeTokenRepositoryImpl get() {
    // If the API provider throws, the body provider is never consulted and no repository is
    // created.
    return newInstance(onetimeTokenApiProvider.get(), requestBodyProvider.get());
  }

  public static OnetimeTokenRepositoryImpl_Factory create(
      Provider<OnetimeTokenApi> onetimeTokenApiProvider,
      Provider<RequestBodyProvider> requestBodyProvider) {
    return new OnetimeTokenRepositoryImpl_Factory(onetimeTokenApiProvider, requestBodyProvider);
  }

  public static OnetimeTokenRepositoryImpl newInstance(OnetimeTokenApi onetimeTokenApi,
      RequestBodyProvider requestBodyProvider) {
    return new OnetimeTokenRepositoryImpl(onetimeTokenApi, requestBodyProvider);
  }
}
