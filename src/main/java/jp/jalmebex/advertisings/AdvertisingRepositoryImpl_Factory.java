/*
 * Builds AdvertisingRepositoryImpl objects from an AdvertisingsApi and a QueryStringProvider, each
 * supplied through a Provider. The constructor and create only store the two providers. get reads
 * both providers and forwards to newInstance, which calls the repository constructor. newInstance
 * can also be called directly when both dependencies are already at hand.
 */
package jp.jalmebex.advertisings;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.AdvertisingsApi;
import jp.jalmebex.api.QueryStringProvider;

public final class AdvertisingRepositoryImpl_Factory implements Factory<AdvertisingRepositoryImpl> {
  private final Provider<AdvertisingsApi> advertisingsApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  public AdvertisingRepositoryImpl_Factory(Provider<AdvertisingsApi> advertisingsApiProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    this.advertisingsApiProvider = advertisingsApiProvider;
    this.queryStringProvider = queryStringProvider;
  }

  @Override
  public AdvertisingRepositoryImpl get() {
    // Each call builds a new repository with the new keyword, so two get calls give two distinct
    // objects, each built from whatever the providers return at that moment.
    return newInstance(advertisingsApiProvider.get(), queryStringProvider.get());
  }

  public static AdvertisingRepositoryImpl_Factory create(
      Provider<AdvertisingsApi> advertisingsApiProvider,
      Provider<QueryStringProvider> queryStringProvider) {
    return new AdvertisingRepositoryImpl_Factory(advertisingsApiProvider, queryStringProvider);
  }

  public static AdvertisingRepositoryImpl newInstance(AdvertisingsApi advertisingsApi,
      QueryStringProvider queryStringProvider) {
    return new AdvertisingRepositoryImpl(advertisingsApi, queryStringProvider);
  }
}
