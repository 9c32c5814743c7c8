/*
 * Room database with the single AnnounceBadgeEntity table, reached through announceBadgeDao().
 */
package jp.jalmebex.room

import androidx.room.Database
import androidx.room.RoomDatabase

import jp.jalmebex.room.dao.AnnounceBadgeDao
import jp.jalmebex.room.entity.AnnounceBadgeEntity

/**
 * Any change to AnnounceBadgeEntity's schema requires raising this version.
 */
@Database(entities = [AnnounceBadgeEntity::class], version = 1)
abstract class AnnounceBadgeDatabase : RoomDatabase() {
    internal abstract fun announceBadgeDao(): AnnounceBadgeDao
}
