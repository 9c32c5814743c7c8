/*
 * Builds UtilRepositoryImpl objects for Dagger: each get() asks the stored provider for a UtilApi
 * and passes it to the constructor through newInstance.
 */
package jp.jalmebex.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.UtilApi;

public final class UtilRepositoryImpl_Factory implements Factory<UtilRepositoryImpl> {
  private final Provider<UtilApi> utilApiProvider;

  public UtilRepositoryImpl_Factory(Provider<UtilApi> utilApiProvider) {
    this.utilApiProvider = utilApiProvider;
  }

  @Override
  public UtilRepositoryImpl get() {
    // Each call builds a new repository and asks the provider again, so nothing is cached here.
    return newInstance(utilApiProvider.get());
  }

  public static UtilRepositoryImpl_Factory create(Provider<UtilApi> utilApiProvider) {
    return new UtilRepositoryImpl_Factory(utilApiProvider);
  }

  public static UtilRepositoryImpl newInstance(UtilApi utilApi) {
    return new UtilRepositoryImpl(utilApi);
  }
}
