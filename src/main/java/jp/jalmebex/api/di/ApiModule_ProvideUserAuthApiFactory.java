/*
 * Supplies a UserAuthApi from a Retrofit alone; get() resolves the Retrofit and hands it to
 * ApiModule.provideUserAuthApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserAuthApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserAuthApiFactory implements Factory<UserAuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserAuthApi get() {
    // The Retrofit is looked up anew on each call, and this factory stores nothing between calls.
    return provideUserAuthApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserAuthApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserAuthApiFactory(retrofitProvider);
  }

  public static UserAuthApi provideUserAuthApi(Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing the null on.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserAuthApi(retrofit));
  }
}
