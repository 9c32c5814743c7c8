/*
 * Dagger module that binds MetaDSearchRepository to MetaDSearchRepositoryImpl whenever the
 * interface is injected.
 */
package jp.jalmebex.metas.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.metas.MetaDSearchRepository
import jp.jalmebex.metas.MetaDSearchRepositoryImpl

@Module
abstract class MetaDSearchRepositoryModule {
    @Binds
    internal abstract fun bindMetaDSearchRepository(repository: MetaDSearchRepositoryImpl): MetaDSearchRepository
}
