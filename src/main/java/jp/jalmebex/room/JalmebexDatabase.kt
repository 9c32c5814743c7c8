package jp.jalmebex.room

import androidx.room.RoomDatabase

import jp.jalmebex.room.dao.ConfigDao

/**
 * Room generates the concrete class; configDao is visible only within this module.
 */
abstract class JalmebexDatabase : RoomDatabase() {
    internal abstract fun configDao(): ConfigDao
}
