/*
 * Supplies a UserLogoutApi from a Retrofit alone, resolved in get() and passed to
 * ApiModule.provideUserLogoutApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserLogoutApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserLogoutApiFactory implements Factory<UserLogoutApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserLogoutApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserLogoutApi get() {
    // The Retrofit is fetched from its provider on every call, and no instance is kept between
    // calls.
    return provideUserLogoutApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserLogoutApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserLogoutApiFactory(retrofitProvider);
  }

  public static UserLogoutApi provideUserLogoutApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // caller never sees a null API.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserLogoutApi(retrofit));
  }
}
