/*
 * Builds MigrationGuidanceViewModel objects for Dagger from a MigrationUseCase provider and a
 * TokenUseCase provider. Each get asks both providers for a value, the migration use case first,
 * and forwards them through newInstance to the constructor, so every call yields a new view model.
 * create wraps the two providers in a factory.
 */
package jp.jalmebex.migration;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.jalmebex.migrationusecase.MigrationUseCase;
import jp.jalmebex.tokenusecase.TokenUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigrationGuidanceViewModel_Factory implements Factory<MigrationGuidanceViewModel> {
  private final Provider<MigrationUseCase> migrationUseCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  public MigrationGuidanceViewModel_Factory(
      Provider<MigrationUseCase> migrationUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    this.migrationUseCaseProvider = migrationUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
  }

  @Override
  public MigrationGuidanceViewModel get() {
    return newInstance(migrationUseCaseProvider.get(), tokenUseCaseProvider.get());
  }

  public static MigrationGuidanceViewModel_Factory create(
      Provider<MigrationUseCase> migrationUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider) {
    return new MigrationGuidanceViewModel_Factory(migrationUseCaseProvider, tokenUseCaseProvider);
  }

  // Lets a caller that already holds both use cases build the view model without providers.
  public static MigrationGuidanceViewModel newInstance(MigrationUseCase migrationUseCase,
      TokenUseCase tokenUseCase) {
    return new MigrationGuidanceViewModel(migrationUseCase, tokenUseCase);
  }
}
