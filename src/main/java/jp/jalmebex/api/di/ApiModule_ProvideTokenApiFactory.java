/*
 * Supplies a TokenApi by resolving a Retrofit and a BuildConfigResolver and passing both to
 * ApiModule.provideTokenApi. The static provideTokenApi performs the same module call for callers
 * that already hold both instances.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.TokenApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTokenApiFactory implements Factory<TokenApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public ApiModule_ProvideTokenApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.retrofitProvider = retrofitProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public TokenApi get() {
    // Both providers are consulted on every call, Retrofit first, and the result is not stored
    // here.
    return provideTokenApi(retrofitProvider.get(), buildConfigResolverProvider.get());
  }

  public static ApiModule_ProvideTokenApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    return new ApiModule_ProvideTokenApiFactory(retrofitProvider, buildConfigResolverProvider);
  }

  public static TokenApi provideTokenApi(Retrofit retrofit, BuildConfigResolver buildConfigResolver) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so no
    // null TokenApi reaches the graph.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTokenApi(retrofit, buildConfigResolver));
  }
}
