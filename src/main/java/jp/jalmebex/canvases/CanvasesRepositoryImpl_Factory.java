/*
 * Builds CanvasesRepositoryImpl objects for Dagger from a CanvasesApi and a QueryStringProvider.
 * create() stores the two providers, get() reads both and calls newInstance(), and newInstance()
 * invokes the constructor directly.
 */
package jp.jalmebex.canvases;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.CanvasesApi;
import jp.jalmebex.api.QueryStringProvider;

public final class CanvasesRepositoryImpl_Factory implements Factory<CanvasesRepositoryImpl> {
  private final Provider<CanvasesApi> canvasesApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  public CanvasesRepositoryImpl_Factory(Provider<CanvasesApi> canvasesApiProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    this.canvasesApiProvider = canvasesApiProvider;
    this.queryStringProvider = queryStringProvider;
  }

  @Override
  public CanvasesRepositoryImpl get() {
    // Both providers are read on each call, so every call yields a separate repository object.
    return newInstance(canvasesApiProvider.get(), queryStringProvider.get());
  }

  public static CanvasesRepositoryImpl_Factory create(
      Provider<CanvasesApi> canvasesApiProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    return new CanvasesRepositoryImpl_Factory(canvasesApiProvider, queryStringProvider);
  }

  public static CanvasesRepositoryImpl newInstance(CanvasesApi canvasesApi,
      QueryStringProvider queryStringProvider) {
    return new CanvasesRepositoryImpl(canvasesApi, queryStringProvider);
  }
}
