/*
 * Builds MigrationMessagesRepositoryImpl instances for Dagger from seven dependency providers.
 * create wraps the providers in a factory. Each call to get pulls a value from every provider in a
 * fixed order and passes the values to newInstance, which calls the repository constructor. The
 * factory keeps only the providers, so whether dependencies are shared or fresh depends on them,
 * while the repository itself is built anew on every get.
 */
package jp.jalmebex.migrations;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.android.BuildConfigResolver;
import jp.jalmebex.api.MigrationApi;
import jp.jalmebex.api.MigrationOauthApi;
import jp.jalmebex.api.QueryStringProvider;
import jp.jalmebex.api.RequestHeaderProvider;
import jp.jalmebex.api.SubscriptionsApi;
import jp.jalmebex.api.UNextLoginTokenApi;

public final class MigrationMessagesRepositoryImpl_Factory implements Factory<MigrationMessagesRepositoryImpl> {
  /**
   * Providers are held unresolved, so building the factory fetches nothing; dependencies are
   * created only when get is called.
   */
  private final Provider<MigrationApi> migrationApiProvider;

  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  private final Provider<MigrationOauthApi> migrationOauthApiProvider;

  private final Provider<UNextLoginTokenApi> uNextLoginTokenApiProvider;

  private final Provider<QueryStringProvider> queryStringProvider;

  private final Provider<RequestHeaderProvider> requestHeaderProvider;

  private final Provider<BuildConfigResolver> buildConfigResolverProvider;

  public MigrationMessagesRepositoryImpl_Factory(Provider<MigrationApi> migrationApiProvider,
      Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<MigrationOauthApi> migrationOauthApiProvider,
      Provider<UNextLoginTokenApi> uNextLoginTokenApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    this.migrationApiProvider = migrationApiProvider;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
    this.migrationOauthApiProvider = migrationOauthApiProvider;
    this.uNextLoginTokenApiProvider = uNextLoginTokenApiProvider;
    this.queryStringProvider = queryStringProvider;
    this.requestHeaderProvider = requestHeaderProvider;
    this.buildConfigResolverProvider = buildConfigResolverProvider;
  }

  @Override
  public MigrationMessagesRepositoryImpl get() {
    // Each call resolves all seven providers and constructs a new repository. A provider that
    // throws stops the build before the constructor runs.
    return newInstance(migrationApiProvider.get(), subscriptionsApiProvider.get(), migrationOauthApiProvider.get(), uNextLoginTokenApiProvider.get(), queryStringProvider.get(), requestHeaderProvider.get(), buildConfigResolverProvider.get());
  }

  public static MigrationMessagesRepositoryImpl_Factory create(
      Provider<MigrationApi> migrationApiProvider,
      Provider<SubscriptionsApi> subscriptionsApiProvider,
      Provider<MigrationOauthApi> migrationOauthApiProvider,
      Provider<UNextLoginTokenApi> uNextLoginTokenApiProvider,
      Provider<QueryStringProvider> queryStringProvider,
      Provider<RequestHeaderProvider> requestHeaderProvider,
      Provider<BuildConfigResolver> buildConfigResolverProvider) {
    // Same as calling the constructor directly. Every parameter type differs, so swapping two
    // arguments is a compile error rather than a silent miswiring.
    return new MigrationMessagesRepositoryImpl_Factory(migrationApiProvider, subscriptionsApiProvider, migrationOauthApiProvider, uNextLoginTokenApiProvider, queryStringProvider, requestHeaderProvider, buildConfigResolverProvider);
  }

  public static MigrationMessagesRepositoryImpl newInstance(MigrationApi migrationApi,
      SubscriptionsApi subscriptionsApi, MigrationOauthApi migrationOauthApi,
      UNextLoginTokenApi uNextLoginTokenApi, QueryStringProvider queryStringProvider,
      RequestHeaderProvider requestHeaderProvider, BuildConfigResolver buildConfigResolver) {
    // Lets callers build the repository from dependencies they already hold, without going through
    // providers. Arguments are passed straight through in constructor order.
    return new MigrationMessagesRepositoryImpl(migrationApi, subscriptionsApi, migrationOauthApi, uNextLoginTokenApi, queryStringProvider, requestHeaderProvider, buildConfigResolver);
  }
}
