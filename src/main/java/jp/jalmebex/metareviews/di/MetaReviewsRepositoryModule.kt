/*
 * Dagger module that binds MetaReviewsRepository to MetaReviewsRepositoryImpl, so injecting the
 * interface supplies that implementation.
 */
package jp.jalmebex.metareviews.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.metareviews.MetaReviewsRepository
import jp.jalmebex.metareviews.MetaReviewsRepositoryImpl

@Module
abstract class MetaReviewsRepositoryModule {
    @Binds
    internal abstract fun bindMetaReviewsRepository(repository: MetaReviewsRepositoryImpl): MetaReviewsRepository
}
