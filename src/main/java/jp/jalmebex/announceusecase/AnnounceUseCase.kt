/*
 * Declares announcement operations: badge state saved and read without a caller-supplied user id,
 * announcement link sets, advertising lookup by id, and the active user id.
 */
package jp.jalmebex.announceusecase

import jp.jalmebex.model.advertisings.Advertising
import jp.jalmebex.model.announce.AnnounceBadge
import jp.jalmebex.model.linksets.LinkSets
import kotlinx.coroutines.flow.Flow

interface AnnounceUseCase {
    suspend fun saveAnnounceBadge(oldDateAt: String, updateAt: String, visibleBadge: Boolean, initShow: Boolean): Flow<Unit>
    fun getAnnounceBadge(): Flow<List<AnnounceBadge>>
    fun getAnnounce(): Flow<LinkSets>
    fun getAdvertisingUrl(advertiseId: Int): Flow<Advertising>
    fun getUserId(): String
}
