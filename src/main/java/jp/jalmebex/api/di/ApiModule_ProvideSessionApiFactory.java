/*
 * Supplies a SessionApi by resolving a Retrofit and a BuildConfigResolver and passing both to
 * ApiModule.provideSessionApi. The graph holds the factory built by create() and calls get()
 * whenever a SessionApi is needed.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.SessionApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSessionApiFactory implements Factory<SessionApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideSessionApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public SessionApi get() {
    // Both dependencies are fetched again on each call, Retrofit first, and nothing is kept in
    // this object.
    return provideSessionApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideSessionApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideSessionApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static SessionApi provideSessionApi(Retrofit retrofit,
      BuildConfigResolver buildConfigResolver) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null session API is handed out.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSessionApi(retrofit, buildConfigResolver));
  }
}
