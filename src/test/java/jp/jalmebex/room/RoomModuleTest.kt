/*
 * Checks the announce badge Room database built by RoomModule. A second insert for user u1
 * replaces the first, so u1 keeps one row with the later values. Meanwhile u2's row stays, for two
 * rows in all.
 */
package jp.jalmebex.room

import androidx.test.core.app.ApplicationProvider
import jp.jalmebex.room.di.RoomModule
import jp.jalmebex.room.entity.AnnounceBadgeEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomModuleTest {

    @Test
    fun announceBadgeKeepsOneRowPerUserWithTheLatestValues() = runBlocking {
        val database = RoomModule.provideAnnounceBadgeDatabase(ApplicationProvider.getApplicationContext())
        val dao = RoomModule.provideAnnounceDao(database)
        dao.insertAnnounceBadge(AnnounceBadgeEntity(userId = "u1", oldDateAt = "d1", updateAt = "d1", visibleBadge = true))
        dao.insertAnnounceBadge(AnnounceBadgeEntity(userId = "u2", oldDateAt = "d1", updateAt = "d1", visibleBadge = true))
        // Same user id with a new update date, visibility and initShow; the read-back below
        // expects these values to win.
        dao.insertAnnounceBadge(AnnounceBadgeEntity(userId = "u1", oldDateAt = "d1", updateAt = "d2", visibleBadge = false, initShow = true))

        val rows = dao.getAnnounceBadge("u1").first()
        assertEquals(listOf(Triple("d2", false, true)), rows.map { Triple(it.updateAt, it.visibleBadge, it.initShow) })
        assertEquals(2, dao.selectAll().first().size)
        database.close()
    }
}
