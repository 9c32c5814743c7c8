/*
 * Runs one video download as a channel producer. It first builds the starting DownloadVideo from
 * the prepared data, then requests a license. Only after the license arrives does it register the
 * download listeners, fetch the episode thumbnail and player tile image, and request the media
 * download. Each callback copies the task's current DownloadVideo with a new state and sends it,
 * so collectors see START_DOWNLOAD, STARTED, PROGRESS, COMPLETE or ERROR. The channel closes on
 * all-complete or license failure, and closing clears the task's listeners.
 */
package jp.jalmebex.services.videodownload

import jp.melrovio.streaksplayer.download.STRDownloadException
import jp.melrovio.streaksplayer.download.STROfflinePlaybackManager
import jp.melrovio.streaksplayer.model.STRDownloadStatus
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.download.DownloadEntitlement
import jp.jalmebex.model.download.LogParams
import jp.jalmebex.model.download.VideoDownloadStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 端末へのダウンロード
 */
internal suspend fun ProducerScope<DownloadVideo>.downloadFlow(
    prepareData: VideoDownloadTask.PrepareData,
    task: VideoDownloadTask,
) {
    Timber.v("download ${prepareData}")
    // STR側で使用するダウンロードしたいコンテンツデータ
    val downloadMedia = with(task) { prepareData.playbackMedia.toSTRMedia() }

    // Every later update copies from the task's value, so the rules, session and media set here
    // carry through. A missing resume point becomes 0L, and exerciseDuration stays null when
    // downloadRule is absent.
    val downloadVideo = task._downloadVideo.value.copy(
        state = VideoDownloadStatus.START_DOWNLOAD,        // ダウンロード開始
        resumePoint = prepareData.resumePoint.resumePoint?.toLong() ?: 0L, // レジューム再生位置ミリ秒
        episodeDetailMeta = prepareData.episodeDetailMeta,          // エピソード詳細
        parentMeta = prepareData.parentMeta,                        // 親メタ
        nextMetaId = prepareData.nextEpisodeMeta?.metaId,     // パラビ側のメタID
        playbackRule = prepareData.downloadAuth.playbackRule,
        downloadRule = prepareData.downloadAuth.downloadRule,
        downloadEntitlement = DownloadEntitlement(
            exerciseDuration = prepareData.downloadAuth.downloadRule?.playbackDurationMillis
        ),
        logParams = LogParams(prepareData.downloadAuth.logParams),
        media = prepareData.downloadAuth.media, // 再生メディア
        assetId = downloadMedia.assetId,        // STRのDownloadID
        downloadSession = prepareData.downloadAuth.downloadSession,
        playbackSessionId = prepareData.downloadAuth.playbackSessionId,
    )
    // trySend never suspends; if the channel is closed or full, the update is dropped rather than
    // thrown. The task holds it at once, so the listeners below build on the session, rules and
    // media it carries even when they report before its START notify has returned.
    trySend(downloadVideo)
    task._downloadVideo.value = downloadVideo


    // The media download is requested only from onSuccess, so no media download starts until the
    // license request at the end succeeds.
    task.playbackManager.lisenceListener = object :
        STROfflinePlaybackManager.STROfflinePlaybackManagerLicenseListener {
        override fun onSuccess(assetId: String) {
            Timber.v("ライセンス取得成功 $assetId")

            // Logs and returns true for every error, whatever its kind.
            task.playbackManager.setErrorListener { e ->
                Timber.v("onDownloadError $e")
                true
            }
            task.playbackManager.addListener(object :
                STROfflinePlaybackManager.STROfflinePlaybackManagerListener {
                override fun onRequested(downloadAssetId: String) {
                    Timber.v("onRequested: $downloadAssetId")
                    val downloadVideo = task._downloadVideo.value.copy(
                        state = VideoDownloadStatus.STARTED,
                    )
                    trySend(downloadVideo)
                }

                override fun onProgress(
                    downloadAssetId: String,
                    downloadStatus: STRDownloadStatus?
                ) {
                    downloadStatus?.let {
                        val downloadParcent = it.downloadPercent.toInt()
                        // Throttles progress by dropping any rise of less than 3 points over the
                        // last sent value. With currentProgress 10, a value of 12 is skipped and
                        // 13 is sent and stored. Because toInt truncates, 12.9 counts as 12, and
                        // any fall in percent is also skipped.
                        if (downloadParcent - task.currentProgress < 3) {
                            return
                        }

                        task.currentProgress = downloadParcent
                        Timber.v("onProgress(${task.currentProgress}): $downloadAssetId")
                        val downloadVideo = task._downloadVideo.value.copy(
                            state = VideoDownloadStatus.PROGRESS,
                            progress = downloadParcent,
                        )
                        trySend(downloadVideo)
                    }
                }

                override fun onComplete(downloadAssetId: String) {
                    Timber.v("onComplete: $downloadAssetId")
                    // Progress is forced to 100 here, whatever the last throttled value was.
                    val downloadVideo = task._downloadVideo.value.copy(
                        state = VideoDownloadStatus.COMPLETE,
                        progress = 100,
                    )
                    trySend(downloadVideo)
                }

                // Unlike onException, this reports ERROR without checking the asset id.
                override fun onError(e: STRDownloadException) {
                    Timber.e("onError: $e")
                    val downloadVideo = task._downloadVideo.value.copy(
                        state = VideoDownloadStatus.ERROR,
                    )
                    trySend(downloadVideo)
                }

                override fun onAllComplete() {
                    Timber.v("onAllComplete")
                    // Closing the channel ends awaitClose below, which then clears the listeners.
                    close()
                }

                override fun onException(
                    downloadAssetId: String,
                    e: Exception,
                ) {
                    // Only exceptions for this flow's asset are reported; those for other assets
                    // on the shared manager are ignored.
                    if (downloadAssetId == downloadMedia.assetId) {
                        Timber.e("onException: $e")
                        val downloadVideo = task._downloadVideo.value.copy(
                            state = VideoDownloadStatus.ERROR,
                        )
                        trySend(downloadVideo)
                    }
                }
            })

            // Runs in the task's scope, one step after another: remove the asset id, fetch the
            // thumbnail, fetch the tile image, then request the download.
            task.downloadScope.launch {

                task.playbackManager.removeDownloadAssetId(downloadMedia.assetId)

                // エピソードサムネイルのダウンロード
                val thumbnailPath = task.extraDownloader.downloadEpisodeThumbnail(task._downloadVideo.value)
                // On a null path no update is sent, and the download still goes on.
                if (thumbnailPath != null) {
                    val episodeDetailMeta = task._downloadVideo.value.episodeDetailMeta?.copy(
                        thumbnail = thumbnailPath
                    )
                    trySend(task._downloadVideo.value.copy(episodeDetailMeta = episodeDetailMeta))
                }

                // プレイヤータイル画像のダウンロード
                val playerTileImagePath = task.extraDownloader.downloadPlayerTileImage(task._downloadVideo.value)
                if (playerTileImagePath != null) {
                    // The tile path replaces thumbnailTileUrls with a one-item list; if media is
                    // null, the copy stays null.
                    val updatePlayerTileImage = task._downloadVideo.value.media?.copy(
                        thumbnailTileUrls = listOf(playerTileImagePath)
                    )
                    val resultVideo = task._downloadVideo.value.copy(
                        media = updatePlayerTileImage
                    )
                    trySend(resultVideo)
                }

                // ダウンロードタスクのリクエスト
                task.playbackManager.requestMediaDownload(
                    downloadMedia,
                    task.createDownloadOptions(task.appContext)
                )
            }
        }

        // No download listener has been added yet at this point, so the flow sends ERROR and
        // closes at once.
        override fun onError(
            assetId: String,
            error: Exception
        ) {
            Timber.v("ライセンス取得失敗")
            trySend(
                task._downloadVideo.value.copy(
                    state = VideoDownloadStatus.ERROR,
                )
            )
            close()
        }
    }

    // Starts the chain; everything after this happens in the license and download callbacks.
    task.playbackManager.requestLicenseDownload(downloadMedia)

    // Suspends until close() comes from onAllComplete or license failure, or until the collector
    // cancels; clearListeners then runs.
    awaitClose {
        task.clearListeners()
    }
}
