/*
 * Supplies PalettesRepositoryImpl instances to Dagger from a PalettesApi provider and a
 * QueryStringProvider provider. get resolves both, the API first, and hands them to newInstance,
 * which builds a new repository on each call. create wraps the two providers in a new factory.
 */
package jp.jalmebex.palettes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.PalettesApi;
import jp.jalmebex.api.QueryStringProvider;

public final class PalettesRepositoryImpl_Factory implements Factory<PalettesRepositoryImpl> {
  private final Provider<PalettesApi> palettesApiProvider;

  /**
   * A Dagger provider wrapping the QueryStringProvider type; get unwraps it each time a repository
   * is built.
   */
  private final Provider<QueryStringProvider> queryStringProvider;

  public PalettesRepositoryImpl_Factory(Provider<PalettesApi> palettesApiProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    this.palettesApiProvider = palettesApiProvider;
    this.queryStringProvider = queryStringProvider;
  }

  @Override
  public PalettesRepositoryImpl get() {
    return newInstance(palettesApiProvider.get(), queryStringProvider.get());
  }

  public static PalettesRepositoryImpl_Factory create(Provider<PalettesApi> palettesApiProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    return new PalettesRepositoryImpl_Factory(palettesApiProvider, queryStringProvider);
  }

  public static PalettesRepositoryImpl newInstance(PalettesApi palettesApi,
      QueryStringProvider queryStringProvider) {
    // Builds the repository directly from already resolved dependencies, bypassing both providers.
    return new PalettesRepositoryImpl(palettesApi, queryStringProvider);
  }
}
