/*
 * Supplies a TermsApi from a Retrofit alone, resolving it in get() and passing it to
 * ApiModule.provideTermsApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.TermsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTermsApiFactory implements Factory<TermsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTermsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TermsApi get() {
    // The Retrofit provider is queried again on each call; this class keeps no instance between
    // calls.
    return provideTermsApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideTermsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTermsApiFactory(retrofitProvider);
  }

  public static TermsApi provideTermsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTermsApi(retrofit));
  }
}
