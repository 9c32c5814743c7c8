/*
 * Builds a MasterApi for injection. A Retrofit and a BuildConfigResolver read from their providers
 * are forwarded to ApiModule.INSTANCE.provideMasterApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.MasterApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMasterApiFactory implements Factory<MasterApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideMasterApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public MasterApi get() {
    // Providers are asked again on every call, and no MasterApi is stored. Any sharing comes from
    // the providers themselves.
    return provideMasterApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideMasterApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideMasterApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static MasterApi provideMasterApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // This static method can be called directly with ready objects. The null check still applies
    // and throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMasterApi(retrofit, buildConfigResolver));
  }
}
