/*
 * Supplies a StreaksPlayBackApi by pulling a Retrofit and a BuildConfigResolver from their
 * providers and handing them to ApiModule.provideStreaksPlayBackApi. create() records the
 * providers, and get() performs the lookup and module call each time it runs.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.StreaksPlayBackApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStreaksPlayBackApiFactory implements Factory<StreaksPlayBackApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideStreaksPlayBackApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public StreaksPlayBackApi get() {
    // Retrofit is resolved first, then the resolver, because Java evaluates arguments left to
    // right; no result is cached here.
    return provideStreaksPlayBackApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideStreaksPlayBackApiFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideStreaksPlayBackApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static StreaksPlayBackApi provideStreaksPlayBackApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // A null result from the module is turned into a NullPointerException at this point instead of
    // being returned to the caller.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideStreaksPlayBackApi(retrofit, buildConfigResolver));
  }
}
