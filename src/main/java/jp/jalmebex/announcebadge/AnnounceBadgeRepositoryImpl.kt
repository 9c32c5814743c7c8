/*
 * Backs the badge contract with the DAO. Saving wraps a single entity insert in a flow. Reading
 * maps each list the DAO emits into model AnnounceBadge objects, copying every field across
 * unchanged.
 */
package jp.jalmebex.announcebadge

import javax.inject.Inject
import jp.jalmebex.model.announce.AnnounceBadge
import jp.jalmebex.room.dao.AnnounceBadgeDao
import jp.jalmebex.room.entity.AnnounceBadgeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class AnnounceBadgeRepositoryImpl @Inject constructor(
    private val announceBadgeDao: AnnounceBadgeDao,
) : AnnounceBadgeRepository {
    override suspend fun saveAnnounceBadge(userId: String, oldDateAt: String, updateAt: String, visibleBadge: Boolean, initShow: Boolean): Flow<Unit> {
        // The insert runs only when the returned flow is collected, and the flow emits no value,
        // so a caller must collect it to persist the row; calling saveAnnounceBadge alone writes
        // nothing.
        return flow {
            Timber.v("***** saveAnnounceBadge($userId) *****")
            announceBadgeDao.insertAnnounceBadge(
                AnnounceBadgeEntity(
                    userId = userId, oldDateAt = oldDateAt, updateAt = updateAt, visibleBadge = visibleBadge, initShow = initShow
                )
            )
        }
    }

    override fun getAnnounceBadge(userId: String): Flow<List<AnnounceBadge>> {
        // This log runs once, when the flow is built, not on each emission.
        Timber.v("***** getAnnounceBadge($userId) *****")
        // Each emitted entity list is converted whole, so an empty list maps to an empty list and
        // ordering follows the DAO.
        return announceBadgeDao.getAnnounceBadge(userId).map {
            it.map { announceBadgeEntity ->
                AnnounceBadge(
                    userId = announceBadgeEntity.userId,
                    oldDateAt = announceBadgeEntity.oldDateAt,
                    updateAt = announceBadgeEntity.updateAt,
                    visibleBadge = announceBadgeEntity.visibleBadge,
                    initShow = announceBadgeEntity.initShow,
                )
            }
        }
    }
}
