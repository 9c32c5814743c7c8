/*
 * Binds DownloadRepositoryImpl as the DownloadRepository under Singleton, so each injection in
 * that component gets the same instance.
 */
package jp.jalmebex.download.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.download.DownloadRepositoryImpl

@Module
abstract class DownloadRepositoryModule {
    @Binds
    @Singleton
    internal abstract fun bindDownloadRepository(repository: DownloadRepositoryImpl): DownloadRepository
}
