/*
 * Builds a Retrofit, the type that every API factory in this package takes as input, from an
 * OkHttpClient, a BuildConfigResolver and a Moshi. get() resolves the three providers and hands
 * them to ApiModule.provideRetrofit, while the static provideRetrofit accepts ready instances
 * directly.
 */
package jp.jalmebex.api.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  private final Provider<Moshi> moshiProvider;

  public ApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the HTTP client is obtained first, then the
    // resolver, then the Moshi instance; each call repeats all three lookups.
    return provideRetrofit(okHttpClientProvider.get(), buildConfigResolverProvider.get(), moshiProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider, Provider<Moshi> moshiProvider) {
    return new ApiModule_ProvideRetrofitFactory(okHttpClientProvider, buildConfigResolverProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient,
      BuildConfigResolver buildConfigResolver, Moshi moshi) {
    // A null Retrofit from the module fails immediately with a NullPointerException instead of
    // surfacing later inside an API factory.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRetrofit(okHttpClient, buildConfigResolver, moshi));
  }
}
