/*
 * Room database for SearchHistoryEntity rows, accessed only through searchHistoryDao().
 */
package jp.jalmebex.room

import androidx.room.Database
import androidx.room.RoomDatabase

import jp.jalmebex.room.dao.SearchHistoryDao
import jp.jalmebex.room.entity.SearchHistoryEntity

/**
 * Schema version 2; any further change to SearchHistoryEntity needs a higher version.
 */
@Database(entities = [SearchHistoryEntity::class], version = 2)
abstract class SearchHistoryDatabase : RoomDatabase() {
    internal abstract fun searchHistoryDao(): SearchHistoryDao
}
