/*
 * Saves a playback position for a downloaded video through useCase.downloadHelper when a video is
 * given, and otherwise just signals completion to the collector.
 */
package jp.jalmebex.videoplayerusecase

import java.util.concurrent.TimeUnit
import jp.jalmebex.android.DownloadVideo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * resumePoint を保存する。
 */
internal class ResumePointTransform(private val resumePoint: Int, private val useCase: VideoPlayerUseCaseImpl) {

  suspend operator fun invoke(collector: FlowCollector<Unit>, video: DownloadVideo?) {
    // The insert runs only when emitAll collects this flow, so it happens inside invoke on the
    // caller's coroutine.
    val flow = video?.let {
      flow<Unit> {
        // Converting milliseconds to seconds truncates, so 90500 gives 90.
        val rp: Long = TimeUnit.MILLISECONDS.toSeconds(resumePoint.toLong())
        val latestVideo = it.copy(resumePoint = rp)
        // This flow emits nothing, so with a video the collector gets no value, while a null video
        // gives it one Unit.
        useCase.downloadHelper.insertOrUpdate(latestVideo)
      }
    } ?: flowOf(Unit)
    collector.emitAll(flow)
  }
}
