/*
 * Tells Dagger that injecting AnnounceBadgeRepository should supply AnnounceBadgeRepositoryImpl,
 * built through its @Inject constructor.
 */
package jp.jalmebex.announcebadge.di

import dagger.Binds
import dagger.Module
import jp.jalmebex.announcebadge.AnnounceBadgeRepository
import jp.jalmebex.announcebadge.AnnounceBadgeRepositoryImpl

@Module
abstract class AnnounceBadgeRepositoryModule {
    @Binds
    internal abstract fun bindAnnounceBadgeRepository(impl: AnnounceBadgeRepositoryImpl): AnnounceBadgeRepository
}
