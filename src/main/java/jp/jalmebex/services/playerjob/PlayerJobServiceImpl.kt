package jp.jalmebex.services.playerjob

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.episode.player.PlayerWork
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.videoplayerusecase.VideoPlayerUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * プレイヤー制御キュー用ジョブを実行するサービス
 *
 * Runs the saves the player hands over when it stops (resume point, bookmark, viewing history)
 * one at a time on the job's own thread, so they finish even when the screen that asked for them
 * is gone.
 */
@AndroidEntryPoint
class PlayerJobServiceImpl : Hilt_PlayerJobServiceImpl() {

    @Inject
    lateinit var videoPlayerUseCase: VideoPlayerUseCase

    @Inject
    lateinit var tokenUseCase: TokenUseCase

    override fun onHandleWork(intent: Intent) {
        val work = intent.getSerializableExtra(EXTRA_WORK) as? PlayerWork ?: return
        Timber.v("onHandleWork: $work")
        // The job thread waits until the request is answered; a failure is only logged, so the
        // next queued work still runs.
        runBlocking {
            try {
                when (work) {
                    is PlayerWork.SaveResumeWork ->
                        videoPlayerUseCase.saveResumePoint(work.metaId, work.currentPosition)
                    is PlayerWork.AddBookmarkWork -> tokenUseCase.tokenProcessor { userId, userToken ->
                        videoPlayerUseCase.addBookmark(
                            userId, userToken, work.metaId, work.titleMetaId, work.parentMetaId ?: 0, work.currentPosition
                        )
                    }
                    is PlayerWork.AddHistoryWork -> tokenUseCase.tokenProcessor { userId, userToken ->
                        videoPlayerUseCase.addHistory(
                            userId, userToken, work.metaId, work.leadSeasonId, work.currentPosition,
                            work.viewingDeviceId, work.psId, work.isEnded
                        )
                    }
                }.collect()
            } catch (e: Exception) {
                Timber.e(e, "onHandleWork failed: $work")
            }
        }
    }

    companion object {
        private const val JOB_ID = 1001
        private const val EXTRA_WORK = "player_work"

        /**
         * Queues the work for this service; works run in the order they are queued.
         */
        fun enqueueWork(context: Context, workData: PlayerWork) {
            enqueueWork(context, PlayerJobServiceImpl::class.java, JOB_ID, Intent().putExtra(EXTRA_WORK, workData))
        }
    }
}
