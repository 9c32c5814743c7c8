/*
 * Creates an AppsConfigApi for injection from a Retrofit and a BuildConfigResolver, each read from
 * its own provider, in a call to ApiModule.INSTANCE.provideAppsConfigApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.AppsConfigApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAppsConfigApiFactory implements Factory<AppsConfigApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideAppsConfigApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public AppsConfigApi get() {
    // Each call asks both providers again and keeps nothing. Whether the same Retrofit is reused
    // is decided by the providers passed to create or the constructor.
    return provideAppsConfigApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideAppsConfigApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideAppsConfigApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static AppsConfigApi provideAppsConfigApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAppsConfigApi(retrofit, buildConfigResolver));
  }
}
