/*
 * Declares per-user announcement badge storage: saving returns a Flow, and reading returns a Flow
 * of stored badge lists.
 */
package jp.jalmebex.announcebadge

import jp.jalmebex.model.announce.AnnounceBadge
import kotlinx.coroutines.flow.Flow

interface AnnounceBadgeRepository {
    suspend fun saveAnnounceBadge(userId: String, oldDateAt: String, updateAt: String, visibleBadge: Boolean, initShow: Boolean = true): Flow<Unit>
    fun getAnnounceBadge(userId: String): Flow<List<AnnounceBadge>>
}
