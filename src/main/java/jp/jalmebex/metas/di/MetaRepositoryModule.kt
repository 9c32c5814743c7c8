/*
 * Dagger module that binds MetaRepository to MetaRepositoryImpl for injection.
 */
package jp.jalmebex.metas.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.metas.MetaRepositoryImpl

@Module
abstract class MetaRepositoryModule {
    @Binds
    internal abstract fun bindMetaRepository(repository: MetaRepositoryImpl): MetaRepository
}
