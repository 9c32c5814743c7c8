/*
 * Supplies an AdvertisingsApi to Dagger. get() obtains a Retrofit and a BuildConfigResolver from
 * the two providers and forwards them to ApiModule.INSTANCE.provideAdvertisingsApi through the
 * static method of the same name.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.AdvertisingsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAdvertisingsApiFactory implements Factory<AdvertisingsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideAdvertisingsApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public AdvertisingsApi get() {
    // Arguments are taken from the providers in constructor order on each call. The factory stores
    // no result, so every get() reaches the module again.
    return provideAdvertisingsApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideAdvertisingsApiFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideAdvertisingsApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static AdvertisingsApi provideAdvertisingsApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // A null from the module raises NullPointerException here rather than passing a null into
    // injected code.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAdvertisingsApi(retrofit, buildConfigResolver));
  }
}
