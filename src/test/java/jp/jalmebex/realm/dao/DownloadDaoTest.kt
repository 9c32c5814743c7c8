/*
 * Runs DownloadDao against its Realm store with four rows: metas 1, 2 and 3 for profile 7, and
 * meta 1 for profile 8. In the next-episode links, meta 1 points to 3 and meta 2 points to 1. The
 * test checks lookup by profile, by meta and profile, playable rows, the next playable episode and
 * lookup by state. It then deletes by meta and by profile until the store is empty.
 */
package jp.jalmebex.realm.dao

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import jp.jalmebex.AppModule
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.model.download.DownloadSession
import jp.jalmebex.model.download.VideoDownloadStatus.COMPLETE
import jp.jalmebex.model.download.VideoDownloadStatus.PROGRESS
import jp.jalmebex.model.download.VideoDownloadStatus.WAITING
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The download store's queries as DownloadDao runs them on the Realm store: rows per profile,
 * playable (complete) rows, next episode, states, and the two kinds of delete.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadDaoTest {
    /**
     * Builds one row whose session id is 900 plus the meta id and whose asset id names both the
     * meta and the profile.
     */
    private fun video(metaId: Int, profileId: Int, state: jp.jalmebex.model.download.VideoDownloadStatus, next: Int? = null) =
        DownloadVideo(
            VideoType.STREAKS, metaId, profileId, EpisodeDetailMeta(metaId, null, "#$metaId", null, 60f), nextMetaId = next,
            downloadSession = DownloadSession(900 + metaId, null, metaId, profileId, 5, "20990101000000", "completed"),
            state = state, assetId = "asset-$metaId-$profileId", offlineEffectivePeriod = 0,
        )

    @Test
    fun rowsAreFoundByProfileStateAndMetaAndDeletedAsAsked() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dao = DownloadDao(context, ApiModule.provideJsonConverter(ApiModule.provideMoshi()), AppModule.provideBuildConfigResolver())
        dao.insertOrUpdate(
            listOf(video(1, 7, COMPLETE, next = 3), video(2, 7, PROGRESS, next = 1), video(3, 7, COMPLETE), video(1, 8, WAITING))
                .map(dao::toDownloadVideoEntity)
        )

        assertEquals(listOf(1, 2, 3), dao.findVideos(7).first().map { it.metaId }.sorted())
        assertEquals(WAITING, dao.findVideos(listOf(1), 8).first().single().state)
        val playable = dao.findPlayableVideo(1, 7).first()!!
        assertEquals(901, playable.downloadSession?.downloadSessionId)
        assertEquals("#1", playable.episodeDetailMeta?.shortName)
        // Although the row was built with 0, it comes back with two days in milliseconds.
        assertEquals(TimeUnit.DAYS.toMillis(2), playable.offlineEffectivePeriod)
        // Meta 2 is in progress, so it has no playable row.
        assertNull(dao.findPlayableVideo(2, 7).first())
        assertEquals(3, dao.findNextPlayableVideo(1, 7).first()?.metaId)
        assertNull(dao.findNextPlayableVideo(2, 7).first()) // its next (1) is complete, but 2 itself is not playable
        // A null profile matches rows of every profile; sorting by meta times ten plus profile
        // gives a fixed order to compare.
        assertEquals(
            listOf(1 to 7, 1 to 8, 3 to 7),
            dao.findVideosByState(listOf(COMPLETE, WAITING), null).first().map { it.metaId to it.profileId }.sortedBy { it.first * 10 + it.second }
        )
        assertEquals(listOf(1), dao.findVideosByState(listOf(COMPLETE, WAITING), 8).first().map { it.metaId })

        // Deleting only the real video keeps all three of profile 7's rows.
        dao.delete(listOf(1, 2), 7, isDeleteRealVideoOnly = true)
        assertEquals(3, dao.findVideos(7).first().size)
        // A full delete removes meta 1 for profile 7 alone, and profile 8's meta 1 stays.
        dao.delete(listOf(1), 7, isDeleteRealVideoOnly = false)
        assertEquals(listOf(2, 3), dao.findVideos(7).first().map { it.metaId }.sorted())
        assertEquals(1, dao.findVideos(8).first().size)
        dao.delete(8)
        dao.delete(7)
        assertEquals(emptyList<DownloadVideo>(), dao.findAllVideos().first())
    }
}
