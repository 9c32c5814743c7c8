/*
 * Supplies a UserEntitlementApi from a Retrofit alone; get() resolves it and calls
 * ApiModule.provideUserEntitlementApi.
 */
package jp.jalmebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.jalmebex.api.UserEntitlementApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserEntitlementApiFactory implements Factory<UserEntitlementApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserEntitlementApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserEntitlementApi get() {
    // The Retrofit provider is queried on each call, and the resulting API is not stored in this
    // object.
    return provideUserEntitlementApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserEntitlementApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserEntitlementApiFactory(retrofitProvider);
  }

  public static UserEntitlementApi provideUserEntitlementApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so no
    // null entitlement API reaches the graph.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserEntitlementApi(retrofit));
  }
}
