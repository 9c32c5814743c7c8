/*
 * Dagger module that binds MigrationUseCaseImpl, with its injected repositories, as
 * MigrationUseCase.
 */
package jp.jalmebex.migrationusecase.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.migrationusecase.MigrationUseCase
import jp.jalmebex.migrationusecase.MigrationUseCaseImpl

@Module
abstract class MigrationUseCaseModule {

    @Binds
    internal abstract fun bindMigrationUseCase(migrationUseCaseImpl: MigrationUseCaseImpl) : MigrationUseCase
}
