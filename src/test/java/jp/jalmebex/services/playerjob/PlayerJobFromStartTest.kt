/*
 * Follows a viewing-history entry from the player's job queue to the server. A signed-in app
 * enqueues a `PlayerWork.AddHistoryWork` through `TopActivity`'s `playerJobServiceClient`, and the
 * scheduled job must name `PlayerJobServiceImpl`. The service is then built with Robolectric and
 * its `onHandleWork` is called by reflection, with the same work under the "player_work" extra.
 * The entry is read back from the server's viewing histories endpoint, using the stored token and
 * active profile id.
 */
package jp.jalmebex.services.playerjob

import android.app.job.JobScheduler
import android.content.Intent
import java.net.HttpURLConnection
import java.net.URL
import jp.jalmebex.activities.TopActivity
import jp.jalmebex.episode.player.PlayerWork
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.testing.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerJobFromStartTest {

    @Test
    fun aHistoryTheLeavingPlayerQueuesIsSavedByTheJobService() = RunningApp().use { app ->
        app.start("jpparavi://home")
        app.signIn(profile = "Member")
        val top = app.activity as TopActivity
        val work = PlayerWork.AddHistoryWork(111, 110, 600, null, null, false)

        // as the player does when its screen goes away
        top.playerJobServiceClient.enqueue(top, work)
        // `single` proves that exactly one job was scheduled by the enqueue.
        val job = app.context.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(PlayerJobServiceImpl::class.java.name, job.service.className)

        // the scheduler runs the job with the queued work (Robolectric's scheduler keeps no work items)
        val service = Robolectric.buildService(PlayerJobServiceImpl::class.java).create().get()
        // `getDeclaredMethod` with forced access lets the test call `onHandleWork` directly on the
        // built service.
        PlayerJobServiceImpl::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, Intent().putExtra("player_work", work))

        val token = top.preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)!!
        val profile = top.preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)!!
        // The path is appended without a slash, so `rootUrl` has to end in one.
        val histories = (URL("${app.server.rootUrl}api/users/viewing_histories?user_id=${profile.id}").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer ${token.accessToken}")
            inputStream.use { String(it.readBytes()) }
        }
        // The regexes allow spaces after the colon, so JSON formatting does not matter. 111 and
        // 600 are the work's first and third arguments. The body is the failure message.
        assertTrue(histories, Regex("\"meta_id\"\\s*:\\s*111").containsMatchIn(histories))
        assertTrue(histories, Regex("\"resume_point\"\\s*:\\s*600").containsMatchIn(histories))
    }
}
