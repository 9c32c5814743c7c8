/*
 * Dagger factory for NotificationApi: get takes a Retrofit from the provider and passes it to
 * ApiModule.provideNotificationApi. A null result fails in checkNotNullFromProvides.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.NotificationApi;

import retrofit2.Retrofit;

/**
 * Supplies NotificationApi from the shared Retrofit. Nothing is cached here.
 */
public final class ApiModule_ProvideNotificationApiFactory implements Factory<NotificationApi> {
  /**
   * Holds the provider rather than a Retrofit, so the Retrofit is obtained at each get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNotificationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    return provideNotificationApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideNotificationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNotificationApiFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit.
   */
  public static NotificationApi provideNotificationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideNotificationApi(retrofit));
  }
}
