/*
 * Supplies a OnetimeTokenApi to the Dagger graph by taking a Retrofit and a BuildConfigResolver
 * from their providers and passing both to ApiModule.provideOneTimeTokenApi. The graph obtains the
 * factory through create() and calls get() each time the dependency is requested.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.OnetimeTokenApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOneTimeTokenApiFactory implements Factory<OnetimeTokenApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideOneTimeTokenApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public OnetimeTokenApi get() {
    // Both providers are queried again on every call, Retrofit first, and this class keeps no
    // result of its own.
    return provideOneTimeTokenApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideOneTimeTokenApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideOneTimeTokenApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static OnetimeTokenApi provideOneTimeTokenApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null API is ever handed out.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOneTimeTokenApi(retrofit, buildConfigResolver));
  }
}
