/*
 * Room access to the announce_badge table. The two queries stream rows as Flows that emit again
 * whenever the table changes. insertAnnounceBadge replaces a user's badge by deleting every row
 * with that user id before inserting the new row.
 */
package jp.jalmebex.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import jp.jalmebex.room.entity.AnnounceBadgeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AnnounceBadgeDao {

    @Query("select * from announce_badge where _user_id=:userId")
    fun getAnnounceBadge(userId: String): Flow<List<AnnounceBadgeEntity>>

    @Query("select * from announce_badge")
    fun selectAll(): Flow<List<AnnounceBadgeEntity>>

    /**
     * The delete and insert commit together, so if the insert fails the deleted rows are restored
     * too.
     */
    @Transaction
    suspend fun insertAnnounceBadge(announceBadgeEntity: AnnounceBadgeEntity) {
        deleteSameAnnounce(announceBadgeEntity.userId)
        insert(announceBadgeEntity)
    }

    @Query("delete from announce_badge where _user_id=:userId")
    fun deleteSameAnnounce(userId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(announceBadgeEntity: AnnounceBadgeEntity)
}
