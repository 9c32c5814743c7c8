/*
 * Combines the link-set, advertising, badge and preference repositories. Announcement content
 * comes from link sets under the "info" key. Badge reads and writes are scoped to the active user
 * id taken from stored preferences. That id is looked up on every badge call, so changing the
 * active profile changes which rows later calls touch.
 */
package jp.jalmebex.announceusecase

import javax.inject.Inject
import jp.jalmebex.advertisings.AdvertisingRepository
import jp.jalmebex.announcebadge.AnnounceBadgeRepository
import jp.jalmebex.linksets.LinkSetsRepository
import jp.jalmebex.model.advertisings.Advertising
import jp.jalmebex.model.announce.AnnounceBadge
import jp.jalmebex.model.linksets.LinkSets
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AnnounceUseCaseImpl @Inject constructor(
    private val linkSetsRepository: LinkSetsRepository,
    private val preferenceRepository: PreferenceRepository,
    private val advertisingRepository: AdvertisingRepository,
    private val announceBadgeRepository: AnnounceBadgeRepository
) : AnnounceUseCase {
    override fun getAnnounce(): Flow<LinkSets> {
        return linkSetsRepository.getLinkSets("info")
    }

    override fun getAdvertisingUrl(advertiseId: Int): Flow<Advertising> {
        // The map passes each value through as it is.
        return advertisingRepository.getAdvertise(advertiseId).map {
            it
        }
    }

    override fun getAnnounceBadge(): Flow<List<AnnounceBadge>> {
        // The user id is read once, when this flow is created, not again on later emissions.
        return announceBadgeRepository.getAnnounceBadge(getUserId())
    }

    override suspend fun saveAnnounceBadge(oldDateAt: String, updateAt: String, visibleBadge: Boolean, initShow: Boolean): Flow<Unit> {
        // The returned flow still does nothing until it is collected.
        return announceBadgeRepository.saveAnnounceBadge(getUserId(), oldDateAt, updateAt, visibleBadge, initShow)
    }

    override fun getUserId(): String {
        val profile = preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)
        // If no profile is stored or its id is null, Kotlin's toString on null gives the text
        // "null", and badge rows are then keyed by that text.
        return profile?.id.toString()
    }
}
