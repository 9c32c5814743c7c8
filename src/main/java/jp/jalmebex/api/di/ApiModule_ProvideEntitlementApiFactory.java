/*
 * Produces an EntitlementApi from one Retrofit, which is read from the provider at get() time and
 * passed to ApiModule.INSTANCE.provideEntitlementApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.EntitlementApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEntitlementApiFactory implements Factory<EntitlementApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEntitlementApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntitlementApi get() {
    // No caching here: each get() asks the provider and the module again.
    return provideEntitlementApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideEntitlementApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEntitlementApiFactory(retrofitProvider);
  }

  public static EntitlementApi provideEntitlementApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so injected
    // EntitlementApi references are never null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideEntitlementApi(retrofit));
  }
}
