/*
 * Room database holding only ConfigEntity rows, whose queries go through configDao().
 */
package jp.jalmebex.room

import androidx.room.Database
import androidx.room.RoomDatabase

import jp.jalmebex.room.dao.ConfigDao
import jp.jalmebex.room.entity.ConfigEntity

/**
 * Changing ConfigEntity's schema requires raising this version.
 */
@Database(entities = [ConfigEntity::class], version = 1)
abstract class JalmebexDatabase : RoomDatabase() {
    internal abstract fun configDao(): ConfigDao
}
