/*
 * Hands out a BeaconApi. Each get() pulls a Retrofit and a BuildConfigResolver from the providers
 * and forwards them to ApiModule.INSTANCE.provideBeaconApi, which must not return null.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.BeaconApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBeaconApiFactory implements Factory<BeaconApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideBeaconApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public BeaconApi get() {
    // The factory caches nothing, so repeated get() calls re-run the module method with whatever
    // the providers return at that moment.
    return provideBeaconApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideBeaconApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideBeaconApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static BeaconApi provideBeaconApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // Shared by get() and by any caller holding its own Retrofit and resolver. A null from the
    // module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideBeaconApi(retrofit, buildConfigResolver));
  }
}
