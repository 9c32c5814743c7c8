/*
 * Binds the attribute-sets repository interface to its injectable implementation in Dagger.
 */
package jp.jalmebex.attributesets.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.attributesets.AttributeSetsRepository
import jp.jalmebex.attributesets.AttributeSetsRepositoryImpl

@Module
abstract class AttributeSetsRepositoryModule {

    @Binds
    internal abstract fun bindAttributeSetsRepository(repository: AttributeSetsRepositoryImpl): AttributeSetsRepository
}
