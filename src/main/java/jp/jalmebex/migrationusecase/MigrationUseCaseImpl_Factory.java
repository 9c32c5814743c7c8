/*
 * Builds MigrationUseCaseImpl instances for Dagger from a migration repository provider and a
 * preference repository provider. get resolves both providers and passes the results to
 * newInstance, so each call to get constructs a fresh use case. Whether the repositories are
 * shared between use cases depends on what the providers return.
 */
package jp.jalmebex.migrationusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.migrations.MigrationRepository;
import jp.jalmebex.sharedpreference.PreferenceRepository;

public final class MigrationUseCaseImpl_Factory implements Factory<MigrationUseCaseImpl> {
  private final Provider<MigrationRepository> migrationRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public MigrationUseCaseImpl_Factory(Provider<MigrationRepository> migrationRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.migrationRepositoryProvider = migrationRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public MigrationUseCaseImpl get() {
    // Resolves the migration repository before the preference repository. A failure in either
    // provider stops construction.
    return newInstance(migrationRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  public static MigrationUseCaseImpl_Factory create(
      Provider<MigrationRepository> migrationRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new MigrationUseCaseImpl_Factory(migrationRepositoryProvider, preferenceRepositoryProvider);
  }

  public static MigrationUseCaseImpl newInstance(MigrationRepository migrationRepository,
      PreferenceRepository preferenceRepository) {
    // Direct construction path for callers that already hold both repositories.
    return new MigrationUseCaseImpl(migrationRepository, preferenceRepository);
  }
}
