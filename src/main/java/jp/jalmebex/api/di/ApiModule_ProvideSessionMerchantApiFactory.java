package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.SessionMerchantApi;

import retrofit2.Retrofit;

/**
 * Supplies SessionMerchantApi from Retrofit only, with no BuildConfigResolver.
 */
public final class ApiModule_ProvideSessionMerchantApiFactory implements Factory<SessionMerchantApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSessionMerchantApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionMerchantApi get() {
    // Retrofit is fetched from its provider on every call and not stored.
    return provideSessionMerchantApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideSessionMerchantApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSessionMerchantApiFactory(retrofitProvider);
  }

  public static SessionMerchantApi provideSessionMerchantApi(Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSessionMerchantApi(retrofit));
  }
}
