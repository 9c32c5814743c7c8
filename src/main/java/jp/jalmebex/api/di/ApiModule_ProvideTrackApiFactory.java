/*
 * Dagger factory for TrackApi: each get reads one Retrofit and one BuildConfigResolver from their
 * providers and hands both to ApiModule.provideTrackApi. A null return fails in
 * checkNotNullFromProvides.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.TrackApi;

import retrofit2.Retrofit;

/**
 * Supplies TrackApi from a Retrofit and a BuildConfigResolver. Nothing is cached here.
 */
public final class ApiModule_ProvideTrackApiFactory implements Factory<TrackApi> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Read on every get, alongside retrofitProvider; never stored as a value.
   */
  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideTrackApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public TrackApi get() {
    // Both providers are asked in this order each time, and nothing from an earlier call is reused
    // by this factory.
    return provideTrackApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideTrackApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideTrackApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static TrackApi provideTrackApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // Static form for callers that already hold both inputs.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTrackApi(retrofit, buildConfigResolver));
  }
}
