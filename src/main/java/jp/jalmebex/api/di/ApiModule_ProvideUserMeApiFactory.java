/*
 * Supplies a UserMeApi from a single Retrofit; get() resolves it and hands it to
 * ApiModule.provideUserMeApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserMeApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserMeApiFactory implements Factory<UserMeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserMeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserMeApi get() {
    // Every call repeats the Retrofit lookup and the module call; this factory stores no result.
    return provideUserMeApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserMeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserMeApiFactory(retrofitProvider);
  }

  public static UserMeApi provideUserMeApi(Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException rather
    // than returning null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserMeApi(retrofit));
  }
}
