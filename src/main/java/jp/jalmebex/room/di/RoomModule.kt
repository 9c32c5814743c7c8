/*
 * Hilt module that builds three Room databases, each in its own file, from the application
 * context, and hands out the DAO of each. Every provider is a singleton, so the whole app shares
 * one open database per file. Each DAO provider takes its database as a parameter, so Dagger
 * builds the database before the DAO. The search history database carries a migration from version
 * 1 to 2.
 */
package jp.jalmebex.room.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import jp.jalmebex.room.AnnounceBadgeDatabase
import jp.jalmebex.room.JalmebexDatabase
import jp.jalmebex.room.SearchHistoryDatabase
import jp.jalmebex.room.dao.AnnounceBadgeDao
import jp.jalmebex.room.dao.ConfigDao
import jp.jalmebex.room.dao.SearchHistoryDao

@Module
object RoomModule {
    /**
     * One instance for the whole app; renaming "jalmebex-db" would open a new, empty file instead of
     * the existing data.
     */
    @Provides
    @Singleton
    @JvmName("provideJalmebexDatabase\$room_release")
    internal fun provideJalmebexDatabase(
        @ApplicationContext appContext: Context
    ): JalmebexDatabase {
        return Room.databaseBuilder(
            appContext,
            JalmebexDatabase::class.java, "jalmebex-db"
        ).build()
    }

    /**
     * The config DAO comes from the same JalmebexDatabase instance, so it shares that database's
     * connection.
     */
    @Provides
    @Singleton
    @JvmName("provideConfigDao\$room_release")
    internal fun provideConfigDao(database: JalmebexDatabase): ConfigDao = database.configDao()


    @Provides
    @Singleton
    @JvmName("provideSearchHistoryDatabase\$room_release")
    internal fun provideSearchHistoryDatabase(
        @ApplicationContext appContext: Context
    ): SearchHistoryDatabase {
        // Room runs a registered migration when an older file is opened at a newer version;
        // without a matching path, opening that file fails.
        return Room.databaseBuilder(
            appContext,
            SearchHistoryDatabase::class.java, "searchHistoryDatabase.db"
        ).addMigrations(object : Migration(1, 2) {
            // Moves rows from the old search_history table into search_histories with the same _id
            // values, so ordering and deleteOldest keep working on migrated rows. The copy must
            // run before the drop, or the rows are lost.
            override fun migrate(database: SupportSQLiteDatabase) {
                // create new table
                database.execSQL(
                    """CREATE TABLE search_histories(
    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    _title TEXT NOT NULL,
    _subtitle text,
    _profile_id INTEGER NOT NULL
)""".trimMargin()
                )

                // copy data
                database.execSQL(
                    """insert into search_histories(_id, _title, _subtitle, _profile_id)
select _id, _title, _subtitle, _profile_id from search_history""".trimMargin()
                )
                // delete old one
                database.execSQL("drop table search_history")
            }
        }).build()
    }

    /**
     * SearchHistoryDao runs its trimming transaction against this singleton database.
     */
    @Provides
    @Singleton
    @JvmName("provideSearchHistoryDao\$room_release")
    internal fun provideSearchHistoryDao(database: SearchHistoryDatabase): SearchHistoryDao =
        database.searchHistoryDao()

    @Provides
    @Singleton
    @JvmName("provideAnnounceBadgeDatabase\$room_release")
    internal fun provideAnnounceBadgeDatabase(
        @ApplicationContext appContext: Context
    ): AnnounceBadgeDatabase {
        // Announce badges live in their own database file, separate from the search history and
        // Jalmebex databases.
        return Room.databaseBuilder(
            appContext,
            AnnounceBadgeDatabase::class.java, "announceBadgeDatabase.db"
        ).addMigrations(object : Migration(1, 1) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // create new table
                database.execSQL(
                    """CREATE TABLE announce_badge(
    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    _user_id TEXT NOT NULL,
    _old_date_at text,
    _update_at text,
    _visible_badge BOOLEAN NOT NULL,
    _init_show BOOLEAN NOT NULL
)""".trimMargin()
                )

                // copy data
                database.execSQL(
                    """insert into announce_badge(_id, _user_id, _old_date_at, _update_at, _visible_badge, _init_show)
select _id, _user_id, _old_date_at, _update_at, _visible_badge, _init_show from announce_badge""".trimMargin()
                )
                // delete old one
                database.execSQL("drop table announce_badge")
            }
        }).build()
    }

    /**
     * Every injection of AnnounceBadgeDao gets the DAO of the single AnnounceBadgeDatabase, so its
     * Flows observe the same table that every writer changes.
     */
    @Provides
    @Singleton
    @JvmName("provideAnnounceDao\$room_release")
    internal fun provideAnnounceDao(database: AnnounceBadgeDatabase): AnnounceBadgeDao =
        database.announceBadgeDao()
}
