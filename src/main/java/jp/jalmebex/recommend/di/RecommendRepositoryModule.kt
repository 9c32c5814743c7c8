/*
 * Dagger module that makes RecommendRepositoryImpl the injected RecommendRepository.
 */
package jp.jalmebex.recommend.di

import dagger.Binds
import dagger.Module

import jp.jalmebex.recommend.RecommendRepository
import jp.jalmebex.recommend.RecommendRepositoryImpl

@Module
abstract class RecommendRepositoryModule {

    @Binds
    internal abstract fun bindMetaRepository(repository: RecommendRepositoryImpl): RecommendRepository
}
