/*
 * Supplies a UserAuthGoogleApi from a single Retrofit, which get() resolves and passes to
 * ApiModule.provideUserAuthGoogleApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserAuthGoogleApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserAuthGoogleApiFactory implements Factory<UserAuthGoogleApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserAuthGoogleApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserAuthGoogleApi get() {
    // Every call repeats the Retrofit lookup and the module call; this class caches neither.
    return provideUserAuthGoogleApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserAuthGoogleApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserAuthGoogleApiFactory(retrofitProvider);
  }

  public static UserAuthGoogleApi provideUserAuthGoogleApi(Retrofit retrofit) {
    // A null from the module fails fast here with a NullPointerException, so a caller never
    // receives a null UserAuthGoogleApi.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserAuthGoogleApi(retrofit));
  }
}
