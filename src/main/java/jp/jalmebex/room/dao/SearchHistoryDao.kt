/*
 * Room access to search_histories, scoped by profile id. insertAndDeleteAsNecessary keeps each
 * profile's list short and free of repeated keywords: it deletes the same keyword, inserts the new
 * row, then trims the oldest row. The other deletes clear chosen keywords or a whole profile.
 */
package jp.jalmebex.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import jp.jalmebex.room.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {

    companion object {
        private const val OVER_SIZE_OF_HISTORY = 4
    }

    @Query("select * from search_histories where _profile_id=:profileId")
    fun getSearchHistory(profileId: Int): Flow<List<SearchHistoryEntity>>

    @Query("delete from search_histories where _profile_id=:profileId and _title in (:keywords)")
    suspend fun deleteSelectedHistory(profileId: Int, keywords: Array<String>)

    @Query("delete from search_histories where _profile_id=:profileId and _title=:keyword")
    fun deleteSameHistory(keyword: String, profileId: Int)

    @Query("delete from search_histories where _profile_id=:profileId")
    suspend fun deleteAllHistory(profileId: Int)

    @Query("select count(*) from search_histories where _profile_id=:profileId")
    fun getCount(profileId: Int): Int

    @Query(
        "delete from search_histories where _id=("
            + "select min(_id) from search_histories WHERE _profile_id=:profileId"
            + ")"
    )
    fun deleteOldest(profileId: Int)


    @Transaction
    suspend fun insertAndDeleteAsNecessary(searchHistoryEntity: SearchHistoryEntity) {
        // Deleting first makes a repeated keyword come back as the newest row rather than as a
        // duplicate.
        deleteSameHistory(searchHistoryEntity.keyword, searchHistoryEntity.profileId)
        insert(searchHistoryEntity)
        // Example: a profile with 3 rows gets a new keyword, so the count becomes 4; the smallest
        // _id is then deleted, leaving 3.
        if (getCount(searchHistoryEntity.profileId) == OVER_SIZE_OF_HISTORY) {
            deleteOldest(searchHistoryEntity.profileId)
        }
    }

    @Insert
    suspend fun insert(searchHistoryEntity: SearchHistoryEntity)
}
