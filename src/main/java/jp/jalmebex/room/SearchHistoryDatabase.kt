package jp.jalmebex.room

import androidx.room.RoomDatabase

import jp.jalmebex.room.dao.SearchHistoryDao

/**
 * Room generates the concrete class; searchHistoryDao is visible only within this module.
 */
abstract class SearchHistoryDatabase : RoomDatabase() {
    internal abstract fun searchHistoryDao(): SearchHistoryDao
}
