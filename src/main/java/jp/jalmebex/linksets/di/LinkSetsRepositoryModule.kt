/*
 * Dagger module binding LinkSetsRepositoryImpl as the instance injected wherever a
 * LinkSetsRepository is requested.
 */
package jp.jalmebex.linksets.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.linksets.LinkSetsRepository
import jp.jalmebex.linksets.LinkSetsRepositoryImpl

@Module
abstract class LinkSetsRepositoryModule {
    @Binds
    internal abstract fun bindLinkSetsRepository(repository: LinkSetsRepositoryImpl): LinkSetsRepository
}
