/*
 * Runs one video download for a profile and exposes its progress as a StateFlow of DownloadVideo
 * that starts in WAITING. prepareAndStart launches in a private coroutine scope and feeds the
 * PrepareData from prepare through PrepareAndStartFlatMap into PrepareAndStartCollector. Failures
 * and cancellations are caught there and turned into a final state. Each state change goes through
 * onDownloadStateChanged, which may first report the state to the download session, then through
 * update, which persists the record via the helper before publishing it. cancel stops the whole
 * scope with DownloadCancelException, so that catch block can record a manual or automatic cancel.
 */
package jp.jalmebex.services.videodownload

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import jp.melrovio.streaksplayer.download.STROfflinePlaybackManager
import jp.melrovio.streaksplayer.model.STRDownloadOptions
import jp.melrovio.streaksplayer.model.STRMedia
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.NetworkException
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.download.DownloadAuth
import jp.jalmebex.model.download.DownloadNotifyEvent
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.model.download.VideoType
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.NextEpisodeMeta
import jp.jalmebex.model.meta.ParentMeta
import jp.jalmebex.model.playback.Media
import jp.jalmebex.model.playback.PlaybackMedia
import jp.jalmebex.model.playback.ResumePoint
import jp.jalmebex.playback.PlaybackRepository
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepository
import jp.jalmebex.streaks.StreaksParser
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.videodownloadmanager.DownloadNotifyResult
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 動画のダウンロードタスク
 *
 * @param profileId 動画をダウンロードするプロファイルID
 * @param appContext アプリケーション全体の[Context]
 */
class VideoDownloadTask(
    val profileId: Int,
    request: VideoDownloadRequest,
    internal val appContext: Context
) {
    companion object {
        /** 進捗通知の間隔 (進捗率) */
        private const val PROGRESS_NOTIFY_INTERVAL = 3
    }

    /**
     * Resolved from the application's Hilt SingletonComponent, so appContext must belong to a
     * Hilt-enabled application or construction fails.
     */
    private val provider =
        EntryPointAccessors.fromApplication(appContext, RepositoryProvider::class.java)

    /**
     * These are internal so that helpers receiving this task, such as PrepareFlowLambda and
     * downloadFlow, can reach them.
     */
    internal val downloadRepository = provider.downloadRepository
    internal val userPreferenceRepository = provider.userPreferenceRepository
    internal val playbackRepository = provider.playbackRepository

    private val downloadHelper = provider.videoDownloadHelper
    /**
     * The request's metaId is also the key passed to prepare.
     */
    val metaId = request.metaId

    /** トークン管理をするUseCase */
    internal val tokenUseCase = provider.tokenUseCase

    /** ダウンロード動画のメタ情報を取得するRepository */
    internal val metaRepository = provider.metaRepository

    /** STREAKS SDKのオフライン処理マネージャー */
    internal val playbackManager = STROfflinePlaybackManager.getInstance()

    internal val extraDownloader = VideoExtraDownloader(appContext)

    private val preferenceRepository = provider.preferenceRepository

    /** 進捗率 */
    internal var currentProgress = 0

    /** ダウンロード中の動画 */
    internal val _downloadVideo = MutableStateFlow(
        DownloadVideo(
            videoType = VideoType.STREAKS,
            metaId = request.metaId,
            profileId = profileId,
            episodeDetailMeta = EpisodeDetailMeta(
                metaId = request.metaId,
                thumbnail = request.episodeThumbnail,
                shortName = request.episodeTitle,
                description = request.episodeDescription,
                duration = request.episodeDuration
            ),
            state = VideoDownloadStatus.WAITING,
            offlineEffectivePeriod = if (provider.buildConfigResolver.flavor.contains("stg").not())
                TimeUnit.DAYS.toMillis(2L) else TimeUnit.MINUTES.toMillis(15)
        )
    )
    /**
     * This is a read-only view of _downloadVideo. Its first value has an offlineEffectivePeriod of
     * 2 days (172,800,000 ms), or 15 minutes (900,000 ms) when the build flavor name contains
     * "stg".
     */
    internal val downloadVideo: StateFlow<DownloadVideo> = _downloadVideo.asStateFlow()

    /** ダウンロード実行中に使用するコルーチンスコープ */
    internal val downloadScope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below _downloadVideo
     * and downloadHelper. WAITING hits update's else branch, so only insertOrUpdate and the flow
     * assignment happen here.
     */
    init {
        // 待機状態を保存する
        update(_downloadVideo.value)
    }

    fun getDownloadVideo(): StateFlow<DownloadVideo> = downloadVideo

    /** ダウンロードの準備からダウンロード実行までを行う */
    suspend fun prepareAndStart() {
        // Nothing here suspends. The call returns once the job is launched and the work runs on
        // Dispatchers.Default. If downloadScope was already cancelled, the new job never runs.
        downloadScope.launch {
            try {
                // transformLatest cancels the download started for an earlier PrepareData if
                // prepare emits another one.
                prepare(metaId)
                    .transformLatest(PrepareAndStartFlatMap(this@VideoDownloadTask)::invoke)
                    .collect(PrepareAndStartCollector<DownloadVideo>(this@VideoDownloadTask))
            } catch (t: Exception) {
                Timber.v("ダウンロード例外: $t")
                when {
                    t is DownloadCancelException -> {
                        // The isAuto flag given to cancel chooses between AUTO_CANCELED and
                        // MANUAL_CANCELED.
                        val state = if (t.isAuto) {
                            VideoDownloadStatus.AUTO_CANCELED
                        } else {
                            VideoDownloadStatus.MANUAL_CANCELED
                        }
                        onDownloadStateChanged(
                            _downloadVideo.value.copy(
                                state = state
                            )
                        )
                    }
                    // Only this branch replaces errorCode. The other branches keep whatever
                    // errorCode the current value already has.
                    t is NetworkException.NetworkError -> {
                        onDownloadStateChanged(
                            _downloadVideo.value.copy(
                                state = VideoDownloadStatus.ERROR,
                                errorCode = t.errorCode
                            )
                        )
                    }
                    else -> {
                        onDownloadStateChanged(
                            _downloadVideo.value.copy(
                            state = VideoDownloadStatus.ERROR
                        ))
                    }
                }
            }
        }
    }

    /** ダウンロード状態の変更を通知して、データストアへ永続化する */
    internal suspend fun onDownloadStateChanged(downloadVideo: DownloadVideo) {
        Timber.v("ダウンロード状態変更: ${downloadVideo.state}")
        // Without a download session there is nothing to report, so the state is only saved
        // locally.
        val sessionId = downloadVideo.downloadSession?.downloadSessionId
        if (sessionId == null) {
            update(downloadVideo)
            return
        }
        // Only START_DOWNLOAD, COMPLETE and ERROR are reported. STARTED, WAITING and the cancel
        // states are saved without notifying.
        val downloadNotifyEvent = downloadVideo.state.toDownloadNotifyEvent()
        if (downloadNotifyEvent == null) {
            update(downloadVideo)
            return
        }
        // first() suspends until updateSessionStatus yields its first result, so the local save
        // waits for the server call.
        val downloadNotifyResponse =
            downloadHelper.updateSessionStatus(sessionId, downloadNotifyEvent).first()
        when (downloadNotifyResponse) {
            DownloadNotifyResult.Success -> {
                Timber.v("セッションステータス更新(${downloadNotifyEvent}): 成功")
                update(downloadVideo)
            }
            is DownloadNotifyResult.Error -> {
                // A failed report overrides the requested state. For example, COMPLETE with a
                // failed notify is stored as ERROR with the response's errorCode, and update then
                // also cancels the asset.
                Timber.v("セッションステータス更新(${downloadNotifyEvent}): 失敗")
                update(downloadVideo.copy(
                    state = VideoDownloadStatus.ERROR,
                    errorCode = downloadNotifyResponse.errorCode
                ))
            }
        }
    }

    /** ダウンロード状態に対応するイベントを返す */
    private fun VideoDownloadStatus.toDownloadNotifyEvent(): DownloadNotifyEvent? {
        return when (this) {
            VideoDownloadStatus.START_DOWNLOAD -> DownloadNotifyEvent.START
            VideoDownloadStatus.COMPLETE -> DownloadNotifyEvent.COMPLETE
            VideoDownloadStatus.ERROR -> DownloadNotifyEvent.ERROR

            else -> {
                null
            }
        }
    }

    /**
     * update is the only place that writes _downloadVideo. It resets progress on STARTED, COMPLETE
     * and the failure states, and it persists the record before publishing it.
     */
    private fun update(downloadVideo: DownloadVideo) {
        Timber.v("<${Thread.currentThread().name}> update: ${downloadVideo.state}")
        when(downloadVideo.state){
            VideoDownloadStatus.STARTED -> {
                currentProgress = 0
            }
            VideoDownloadStatus.COMPLETE -> {
                currentProgress = 0
            }
            VideoDownloadStatus.ERROR, VideoDownloadStatus.MANUAL_CANCELED, VideoDownloadStatus.AUTO_CANCELED -> {
                // The asset id comes from the currently published value, not from the argument,
                // because the argument is assigned only at the end.
                val newAssetId = _downloadVideo.value.assetId

                // The download is cancelled first and the asset id is removed afterwards.
                playbackManager.cancelAssetDownload(newAssetId)
                playbackManager.removeDownloadAssetId(newAssetId)

                currentProgress = 0
            }
            else -> {
                // do nothing
            }
        }

        downloadHelper.insertOrUpdate(downloadVideo)
        _downloadVideo.value = downloadVideo
    }

    /** ダウンロードの準備を行う */
    private fun prepare(metaId: Int): Flow<PrepareData> {
        // The flow is cold, so PrepareFlowLambda runs only when prepareAndStart collects it, in
        // that collector's coroutine.
        return flow { PrepareFlowLambda(metaId, this@VideoDownloadTask).invoke(this) }
    }

    /** 動画ダウンロードを実行する */
    internal fun download(prepareData: PrepareData): Flow<DownloadVideo> {
        // callbackFlow lets downloadFlow emit DownloadVideo values from the offline manager's
        // callbacks into this flow.
        return callbackFlow { downloadFlow(prepareData, this@VideoDownloadTask) }
    }

    /**
     * ダウンロード用オプションを作成して返す
     * @param context Activity, Service or Application
     */
    internal suspend fun createDownloadOptions(context: Context): STRDownloadOptions {
        // The cast fails if the stored value is null or not a Boolean.
        val downloadOnWifiOnly = preferenceRepository.getValue(PreferenceKey.DOWNLOAD_WIFI_ONLY) as Boolean
        // Only the current bitrate setting is read. The first component of the pair is used as the
        // requested bitrate.
        val bitrate = preferenceRepository.getDownloadBitrateAsFlow().first()
        return STRDownloadOptions(context).apply {
            this.requestedBitrate = bitrate.first
            // When Wi-Fi-only is true, cellular downloads are disallowed, and the reverse when it
            // is false.
            this.allowsCellularDownload = !downloadOnWifiOnly
            Timber.v("createDownloadOptions: bitrate=${this.requestedBitrate}")
        }
    }

    /** キャンセルエラーを投げて外に通知する */
    fun cancel(isAuto: Boolean) {
        Timber.v("cancel: isAuto=$isAuto")
        // A cancelled scope stays cancelled, so this task cannot be restarted afterwards. The
        // exception reaches prepareAndStart's catch block as the reason for the cancellation.
        downloadScope.cancel(DownloadCancelException(isAuto))
        // 待機中で通信を開始していない場合は削除
        if (downloadVideo.value.isWaiting()) {
            // The stored record is deleted only while the task is still WAITING. The value is read
            // after the scope has been cancelled.
            downloadHelper.remove(downloadVideo.value, false)
        }
    }

    /**
     * These clear the license, error and general listeners on the singleton offline manager.
     */
    internal fun clearListeners() {
        Timber.v("clearListeners")
        playbackManager.clearLicenseListener()
        playbackManager.clearErrorListener()
        playbackManager.clearListener()
    }

    /**
     * The Widevine L1 preference is read on every conversion and passed to StreaksParser together
     * with the sources and metrics.
     */
    internal fun PlaybackMedia.toSTRMedia(): STRMedia {
        val isPlayableWidevineL1 = preferenceRepository.getValue(PreferenceKey.IS_PLAYABLE_WIDEVINE_L1) as Boolean
        val sources = StreaksParser.parse(this.sources, this.metrics, false, isPlayableWidevineL1)
        // The parsed sources are spread into a new ArrayList for the builder.
        return STRMedia.Builder()
            .sources(arrayListOf(*sources.toTypedArray()))
            .build()
    }

    /** マーチャントID（"jalmebex" または "ppj"）取得 */
    internal fun getMerchantId(media: Media): String {
        // Media whose ovpId equals the build's streaksOvpId gets "jalmebex". Any other ovpId,
        // including a null one, gets "ppj".
        return if (media.ovpId == provider.buildConfigResolver.streaksOvpId) {
            "jalmebex"
        } else {
            "ppj"
        }
    }

    /**
     * This Hilt entry point lists every singleton the task pulls from the application graph;
     * adding a dependency means adding a property here.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepositoryProvider {
        val downloadRepository: DownloadRepository
        val userPreferenceRepository: UserPreferenceRepository
        val videoDownloadHelper: VideoDownloadHelper
        val playbackRepository: PlaybackRepository
        val metaRepository: MetaRepository
        val tokenUseCase: TokenUseCase
        val preferenceRepository: PreferenceRepository
        val buildConfigResolver: BuildConfigResolver
    }

    /** ダウンロード途中でキャンセルするエラー */
    private class DownloadCancelException(val isAuto: Boolean) : CancellationException()

    /**
     * Everything downloadFlow needs for one download attempt. It is produced by PrepareFlowLambda.
     */
    internal data class PrepareData(
        val episodeDetailMeta: EpisodeDetailMeta,
        val parentMeta:  ParentMeta?,
        val nextEpisodeMeta: NextEpisodeMeta?,
        val downloadAuth: DownloadAuth,
        val resumePoint: ResumePoint,
        val playbackMedia: PlaybackMedia
    )

    /**
     * Unlike PrepareData, CombineData holds lists of parent and next-episode metas and has no
     * playbackMedia.
     */
    internal data class CombineData(
        val episodeDetailMeta: EpisodeDetailMeta,
        val parentMeta:  List<ParentMeta>,
        val nextEpisodeMetas: List<NextEpisodeMeta>,
        val downloadAuth: DownloadAuth,
        val resumePoint: ResumePoint,
    )
}
