/*
 * Supplies a UserFavoriteApi from a single Retrofit, which get() resolves and hands to
 * ApiModule.provideUserFavoriteApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserFavoriteApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserFavoriteApiFactory implements Factory<UserFavoriteApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserFavoriteApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserFavoriteApi get() {
    // Each call resolves the Retrofit again and asks the module for an API; nothing is cached
    // between calls.
    return provideUserFavoriteApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserFavoriteApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserFavoriteApiFactory(retrofitProvider);
  }

  public static UserFavoriteApi provideUserFavoriteApi(Retrofit retrofit) {
    // A null returned by the module is turned into a NullPointerException here instead of a null
    // binding.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserFavoriteApi(retrofit));
  }
}
