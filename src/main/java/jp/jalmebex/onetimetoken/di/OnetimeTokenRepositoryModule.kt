/*
 * Binds OnetimeTokenRepositoryImpl as the OnetimeTokenRepository, scoped so that every injection
 * within the Singleton component receives the same instance.
 */
package jp.jalmebex.onetimetoken.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.onetimetoken.OnetimeTokenRepository
import jp.jalmebex.onetimetoken.OnetimeTokenRepositoryImpl
import javax.inject.Singleton

@Module
abstract class OnetimeTokenRepositoryModule {
    @Singleton
    @Binds
    internal abstract fun bindOnetimeTokenRepository(
        repository: OnetimeTokenRepositoryImpl
    ): OnetimeTokenRepository
}
