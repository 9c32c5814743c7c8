/*
 * Runs DownloadViewModel over StandInBackend's real my list use case and download store. After
 * signing in and storing three videos, Init must list only the completed video of the active
 * profile.
 */
package jp.jalmebex.mylist

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.mylist.download.DownloadViewModel
import jp.jalmebex.testing.json
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The my list pages' view models over the real use case, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyListViewModelsTest {
    private val backend = StandInBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Sends without suspending and fails if the channel cannot take the action at once, for
     * example when it is full or closed.
     */
    private fun <T> kotlinx.coroutines.channels.Channel<T>.dispatch(action: T) =
        check(trySend(action).isSuccess) { "the action loop was not waiting" }

    @Test
    fun downloadsListOnlyTheActiveProfilesStartedVideos() = runBlocking {
        backend.signIn()
        fun video(metaId: Int, profileId: Int, state: VideoDownloadStatus) = DownloadVideo(
            VideoType.STREAKS, metaId, profileId,
            json(EpisodeDetailMeta::class.java, """{"meta_id": $metaId, "short_name": "Episode $metaId"}"""),
            state = state, offlineEffectivePeriod = 0
        )
        // Profile 40 is the one signIn makes active. For it 112 is complete and 113 idle, while
        // 121 is complete but belongs to 41, so only 112 may be listed.
        backend.downloadStore.insertOrUpdate(listOf(
            video(112, 40, VideoDownloadStatus.COMPLETE), video(113, 40, VideoDownloadStatus.IDLE), video(121, 41, VideoDownloadStatus.COMPLETE)
        ))
        val viewModel = DownloadViewModel(backend.useCase, ResourceResolver(backend.context))
        viewModel.dispatchAction.dispatch(DownloadViewModel.Action.Init)
        // Polls while running the main looper until the state reports completion, then requires
        // exactly one item.
        val item = viewModel.state.await { it.isCompleted }.items.single()
        assertEquals(listOf(112, "Episode 112"), listOf(item.metaId, item.title))
    }
}
