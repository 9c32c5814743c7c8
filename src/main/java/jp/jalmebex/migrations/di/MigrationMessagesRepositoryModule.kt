/*
 * Dagger module that supplies MigrationMessagesRepositoryImpl whenever MigrationRepository is
 * injected.
 */
package jp.jalmebex.migrations.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.migrations.MigrationMessagesRepositoryImpl
import jp.jalmebex.migrations.MigrationRepository

@Module
abstract class MigrationMessagesRepositoryModule {

    @Binds
    internal abstract fun bindMigrationMessagesRepository(repository: MigrationMessagesRepositoryImpl): MigrationRepository
}
