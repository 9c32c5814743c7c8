package jp.jalmebex.room

import androidx.room.RoomDatabase

import jp.jalmebex.room.dao.AnnounceBadgeDao

/**
 * Room generates the implementation; announceBadgeDao is internal, so code outside this module
 * cannot reach it.
 */
abstract class AnnounceBadgeDatabase : RoomDatabase() {
    internal abstract fun announceBadgeDao(): AnnounceBadgeDao
}
