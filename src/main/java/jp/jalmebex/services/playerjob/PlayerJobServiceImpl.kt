package jp.jalmebex.services.playerjob

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.episode.player.PlayerWork
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.videoplayerusecase.VideoPlayerUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

/**
 * プレイヤー制御キュー用ジョブ: runs each queued PlayerWork (resume point, bookmark, history) in turn.
 */
@AndroidEntryPoint
class PlayerJobServiceImpl : Hilt_PlayerJobServiceImpl() {
    @Inject
    lateinit var videoPlayerUseCase: VideoPlayerUseCase

    @Inject
    lateinit var tokenUseCase: TokenUseCase

    override fun onHandleWork(intent: Intent) {
        val work = intent.getSerializableExtra(EXTRA_WORK) as? PlayerWork ?: return
        val flow = when (work) {
            is PlayerWork.SaveResumeWork -> videoPlayerUseCase.saveResumePoint(work.metaId, work.currentPosition)
            is PlayerWork.AddBookmarkWork -> tokenUseCase.tokenProcessor(true) { operator, token ->
                videoPlayerUseCase.addBookmark(
                    operator, token, work.metaId, work.titleMetaId, work.parentMetaId ?: 0, work.currentPosition
                )
            }
            is PlayerWork.AddHistoryWork -> tokenUseCase.tokenProcessor(true) { operator, token ->
                videoPlayerUseCase.addHistory(
                    operator, token, work.metaId, work.leadSeasonId, work.currentPosition,
                    work.viewingDeviceId, work.psId, work.isEnded
                )
            }
        }
        runBlocking { flow.catch { e -> Timber.e(e) }.collect() }
    }

    companion object {
        private const val JOB_ID = 1000
        private const val EXTRA_WORK = "player_work"

        fun enqueueWork(context: Context, workData: PlayerWork) {
            enqueueWork(context, PlayerJobServiceImpl::class.java, JOB_ID, Intent().putExtra(EXTRA_WORK, workData))
        }
    }
}
