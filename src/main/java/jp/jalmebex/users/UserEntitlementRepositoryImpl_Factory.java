/*
 * Builds UserEntitlementRepositoryImpl objects for Dagger from providers of a UserEntitlementApi
 * and a RequestHeaderProvider, with no request body or query string provider. The constructor
 * stores both providers. get() resolves them and passes the results through newInstance to the
 * repository constructor.
 */
package jp.jalmebex.users;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.UserEntitlementApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserEntitlementRepositoryImpl_Factory implements Factory<UserEntitlementRepositoryImpl> {
  private final Provider<UserEntitlementApi> userEntitlementApiProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  public UserEntitlementRepositoryImpl_Factory(Provider<UserEntitlementApi> userEntitlementApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider) {
    this.userEntitlementApiProvider = userEntitlementApiProvider;
    this.requestHeaderProvider = requestHeaderProvider;
  }

  // Each call resolves the API first, then the header provider, and builds a new repository, and
  // nothing is cached here.
  @Override
  public UserEntitlementRepositoryImpl get() {
    return newInstance(userEntitlementApiProvider.get(), requestHeaderProvider.get());
  }

  public static UserEntitlementRepositoryImpl_Factory create(
      Provider<UserEntitlementApi> userEntitlementApiProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider) {
    return new UserEntitlementRepositoryImpl_Factory(userEntitlementApiProvider, requestHeaderProvider);
  }

  // Bypasses the providers for callers that already hold both dependencies.
  public static UserEntitlementRepositoryImpl newInstance(
      UserEntitlementApi userEntitlementApi, RequestHeaderProvider requestHeaderProvider) {
    return new UserEntitlementRepositoryImpl(userEntitlementApi, requestHeaderProvider);
  }
}
