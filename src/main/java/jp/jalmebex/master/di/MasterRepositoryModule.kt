/*
 * Dagger module binding MasterRepository to MasterRepositoryImpl.
 */
package jp.jalmebex.master.di

import dagger.Binds
import dagger.Module

import jp.jalmebex.master.MasterRepository
import jp.jalmebex.master.MasterRepositoryImpl

@Module
abstract class MasterRepositoryModule {
    /**
     * Unscoped, so each injection gets a new MasterRepositoryImpl.
     */
    @Binds
    internal abstract fun bindMasterRepository(source: MasterRepositoryImpl): MasterRepository
}
