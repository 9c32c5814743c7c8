/*
 * Builds the preparation stream for one download. It combines the episode, parent and next-episode
 * meta, the download auth and the resume point for metaId, fetches playback media, and emits one
 * PrepareData per media item into the collector. Because transformLatest is used, a new combined
 * value cancels any media fetch still running.
 */
package jp.jalmebex.services.videodownload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import timber.log.Timber

internal class PrepareFlowLambda(private val metaId: Int, private val task: VideoDownloadTask) {
    suspend fun invoke(collector: FlowCollector<in VideoDownloadTask.PrepareData>) {
        Timber.v("ダウンロード準備開始: $metaId")
        val vuid = task.userPreferenceRepository.getVuid()
        task.tokenUseCase.tokenProcessor { userId, userToken ->
            combine(
                task.metaRepository.getEpisodeDetailMeta(metaId),
                task.metaRepository.getParentMeta(metaId),
                task.metaRepository.getNextEpisodeMeta(metaId),
                task.downloadRepository.auth(userId, userToken, vuid, metaId),
                task.playbackRepository.resumePoint(userId, userToken, metaId),
                ::combineData
            ).transformLatest { (meta, list, list1, auth, point) ->
                Timber.v("メタ情報取得/ダウンロード認証成功")
                // A missing session id, media or merchant id becomes an empty string, so
                // fetchPlaybackMedia is still called rather than the flow stopping.
                val sessionId = auth.playbackSessionId ?: ""
                val merchantId = auth.media?.let {
                    task.getMerchantId(it)
                } ?: ""
                val media = auth.media?.ovpVideoId ?: ""
                val flow = task.playbackRepository.fetchPlaybackMedia(
                    userId, userToken,
                    sessionId,
                    merchantId,
                    media
                )
                // Only the first parent entry and the first next-episode entry are kept, and an
                // empty list gives null.
                emitAll(flow.map { mediaItem ->
                    VideoDownloadTask.PrepareData(
                        meta,
                        list.firstOrNull(),
                        list1.firstOrNull(),
                        auth,
                        point,
                        mediaItem
                    )
                })
            }
        }.catch { e ->
            // Log the failure and propagate it unchanged
            Timber.e("ダウンロード準備失敗: ${e}")
            throw e
        }.collect { data ->
            Timber.v("再生メディア取得成功")
            collector.emit(data)
        }
    }
}
