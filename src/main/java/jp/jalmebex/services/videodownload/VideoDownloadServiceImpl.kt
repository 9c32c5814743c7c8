/*
 * Runs a bound Android service that keeps a queue of video download tasks for the current profile
 * and works through it one task at a time on a single named background thread. Callers enqueue or
 * remove tasks through the service interface. Each request becomes a task in downloadTasks, and
 * dequeue follows the first WAITING task's state flow: it starts the task, reacts to completion,
 * error or manual cancel, then moves on to the next. On creation the service restores unfinished
 * downloads from the repository, handles legacy videos, watches connectivity and starts a
 * ten-minute timer that reconciles stored download sessions with the server. Queue changes and
 * finished or failed tasks reach listeners through the event shared flow.
 */
package jp.jalmebex.services.videodownload

import android.content.Context
import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.melrovio.streaksplayer.download.STROfflinePlaybackManager
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.DownloadVideos
import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.connectionmanager.ConnectionState
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.java.SimpleTimer
import jp.jalmebex.model.download.DownloadSession
import jp.jalmebex.model.download.DownloadTerm
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.notification.JalmebexNotificationManager
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepository
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.videodownloadmanager.AppEventReceiver
import jp.jalmebex.videodownloadmanager.VideoDownloadCheckResult
import jp.jalmebex.videodownloadmanager.VideoDownloadHelper
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import jp.jalmebex.videodownloadmanager.VideoDownloadService
import jp.jalmebex.videodownloadmanager.VideoDownloadService.DownloadTaskEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import timber.log.Timber

@AndroidEntryPoint
class VideoDownloadServiceImpl : Hilt_VideoDownloadServiceImpl(), VideoDownloadService {

    /**
     * 900 * 1024 * 1024 is 943,718,400 bytes, which still fits in an Int. checkAvailability fails
     * only when free space is strictly below it, so exactly that many free bytes passes.
     */
    companion object {
        // ダウンロード開始に必要なストレージの空き容量 (900MB)
        private const val DOWNLOADABLE_STORAGE_FREE_SPACE = 900 * 1024 * 1024

        /**
         * 600,000 ms, used as the period of downloadSessionSyncTimer.
         */
        private val DOWNLOAD_SESSION_SYNC_PERIOD_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }

    /**
     * Holds a reference to this service and is returned from onBind to bound clients.
     */
    private val binder = VideoDownloadServiceBinder(this)

    @Inject
    lateinit var deviceService: DeviceService

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var downloadHelper: VideoDownloadHelper

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var tokenUseCase: TokenUseCase

    @Inject
    lateinit var userPreferenceRepository: UserPreferenceRepository

    @Inject
    lateinit var notificationManager: JalmebexNotificationManager

    @ApplicationContext
    @Inject
    lateinit var appContext: Context

    /**
     * Every thread made by this factory gets the same name, so log lines that print the thread
     * name show "download-thread" for queue work.
     */
    private val threadFactory = NamedThreadFactory(Executors.defaultThreadFactory(), "download-thread")
    /**
     * A single-thread executor means every coroutine in downloadScope, and every
     * withContext(downloadDispatcher) block, is dispatched to one thread. That is why the shown
     * code reads and changes the unsynchronized ArrayDeque downloadTasks without locks; coroutines
     * interleave only at their suspension points.
     */
    private val downloadDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor(threadFactory).asCoroutineDispatcher()
    /**
     * Job() is a plain job, not a SupervisorJob, so an uncaught failure in one launched child
     * cancels the scope and its other children.
     */
    private val downloadScope = CoroutineScope(Job() + downloadDispatcher)
    /**
     * Holds tasks in enqueue order. Finished tasks stay in the queue until dequeue finds no
     * WAITING task and clears it, so emitted events keep listing completed and failed entries
     * until then.
     */
    internal val downloadTasks = ArrayDeque<VideoDownloadTask>()

    internal lateinit var extraDownloader: VideoExtraDownloader

    /**
     * Starts false, so until the first connection state is handled, onFirstPlay treats playback as
     * offline and records a start time.
     */
    private var isConnected = false

    override fun onCreate() {
        super.onCreate()
        Timber.v("onCreate")

        STROfflinePlaybackManager.setContext(appContext)

        // Created here rather than at construction because appContext is injected only during
        // super.onCreate(); nothing may read this lateinit field before onCreate.
        extraDownloader = VideoExtraDownloader(appContext)

        // downloadSessionSyncTimer is declared further down, but as a property it is already
        // initialized before onCreate runs.
        startDownloadSessionSyncTimer()

        downloadScope.launch {
            // Until the copy-completed flag is true, legacy videos are copied into the download
            // store and then enqueued for download again. flatMapLatest drops a lookup already in
            // progress.
            legacyVideosAfter(preferenceRepository.isCopyCompletedLegacyVideos()).collectLatest { downloadVideos ->
                CopyLegacyVideos(this@VideoDownloadServiceImpl)(downloadVideos)
                // The copy step receives the list even when it is null; enqueueing runs only for a
                // non-null list.
                downloadVideos?.let { EnqueueLegacyVideos(this@VideoDownloadServiceImpl)(it) }
            }
        }

        downloadScope.launch {
            // ダウンロード途中とみなす状態
            val listOfDownloading = buildList {
                addAll(VideoDownloadStatus.listOfDownloading())
                add(VideoDownloadStatus.AUTO_CANCELED)
                add(VideoDownloadStatus.WAITING)
            }
            // collectLatest reruns this block for each new emission for the current profile.
            // Example: rows in WAITING, MANUAL_CANCELED and a downloading state give two WAITING
            // writes and two tasks, while the MANUAL_CANCELED row gets no task and keeps its
            // state.
            videosByState(listOfDownloading, preferenceRepository.getCurrentProfile()).collectLatest { downloadVideos ->
                // キャンセル中以外は WAITING に戻す
                downloadVideos.filterNot {
                    it.state == VideoDownloadStatus.MANUAL_CANCELED || it.state == VideoDownloadStatus.AUTO_CANCELED
                }.forEach {
                    changeState(it, VideoDownloadStatus.WAITING)
                }
                if (downloadVideos.isNotEmpty()) {
                    // A dequeue chain is started for the restored tasks only when the queue was
                    // empty before they are added; otherwise the running chain reaches them.
                    val startChain = downloadTasks.isEmpty()
                    val tasks = downloadVideos.filterNot {
                        it.state == VideoDownloadStatus.MANUAL_CANCELED || it.state == VideoDownloadStatus.AUTO_CANCELED
                    }.map {
                        // Each task is built from the row as it was read, not from the WAITING
                        // copy just written.
                        VideoDownloadTask(it.profileId, VideoDownloadRequest(it), appContext)
                    }
                    downloadTasks.addAll(tasks)
                    emitDownloadTaskEvent()
                    if (startChain) {
                        // Launched instead of called directly, because dequeue keeps collecting a
                        // task's state flow and would otherwise block this collector.
                        downloadScope.launch { dequeue() }
                    }
                }
            }
        }

        downloadScope.launch {
            // collectLatest cancels the handling of an earlier state that is still running when a
            // new state arrives.
            connectionManager.connectionState.collectLatest(OnConnectionStateChanged(this@VideoDownloadServiceImpl)::invoke)
        }
    }

    /**
     * レガシー動画を取得
     */
    internal fun findLegacyVideos(): Flow<List<DownloadVideo>> {
        // Uses the account profile, not the current profile used elsewhere in this class.
        return legacyVideosFlow(preferenceRepository.getAccountProfile())
    }

    /**
     * サムネイル・背景画像のファイルパスを設定
     */
    internal suspend fun updateImageFilePath(downloadVideos: List<DownloadVideo>): List<DownloadVideo> {
        // flatMapConcat handles videos one after another in input order. For each video, the
        // thumbnail and player tile image lookups are combined and passed with the video to
        // VideoFlow. toList resumes only after every inner flow completes, so a lookup flow that
        // never completes keeps this call suspended.
        return downloadVideos.asFlow().flatMapConcat { video ->
            VideoFlow(
                combine(
                    ThumbnailFlow(downloadRepository.findEpisodeThumbnail(video.metaId), this, video),
                    MediaFlow(downloadRepository.findPlayerTileImage(video.metaId), this, video),
                    PairMetaWithMedia()::invoke
                ),
                video
            )
        }.toList()
    }

    /**
     * ダウンロードサービスの通信状態を確認
     *
     * @param connectionState 通信状態
     */
    internal suspend fun onConnectStateChanged(connectionState: ConnectionState) {
        // isConnected is set before any cleanup, so onFirstPlay sees the new state even while the
        // work below is suspended.
        Timber.v("onConnectStateChanged: $connectionState")
        // 通信がない場合は削除&連携を行わない
        isConnected = (connectionState is ConnectionState.Connect)
        // On Connect, DELETED rows are removed, start times are cleared and then sessions are
        // synced. Clearing first means a video reset from LICENSE_EXPIRED to COMPLETE goes through
        // the sync's term checks again. Other states only update isConnected.
        when (connectionState) {
            is ConnectionState.Connect -> {
                // リモート削除要求中の動画があれば削除。
                downloadRepository.findVideosByState(listOf(VideoDownloadStatus.DELETED))
                    .first().forEach {
                        // The rows come from a single first() snapshot, so rows marked DELETED
                        // later wait for the next Connect.
                        downloadHelper.remove(it)
                    }
                // オフライン再生開始時間をクリア
                clearOfflinePlayStartTime()
                // リモート整合性処理
                syncDownloadSessions()
            }
            else -> Unit
        }
    }

    /**
     * オフライン再生開始時間が記録された動画の開始時間をクリアし、
     * ライセンス期限切れの動画は COMPLETE に戻す
     */
    private suspend fun clearOfflinePlayStartTime() {
        val updateList = ArrayList<DownloadVideo>()
        downloadRepository.findAllVideos().first().forEach { video ->
            val isLicenseExpire = (video.state == VideoDownloadStatus.LICENSE_EXPIRED)
            val isClearOfflineStartTime =
                (video.offlinePlayStartTime != null)
            // Only rows with an offline start time change. Example: a LICENSE_EXPIRED row with a
            // start time becomes COMPLETE with none, a LICENSE_EXPIRED row without one stays as it
            // is, and a COMPLETE row with one only loses the time.
            if (isClearOfflineStartTime) {
                updateList.add(
                    when (isLicenseExpire) {
                        true -> video.copy(
                            state = VideoDownloadStatus.COMPLETE,
                            offlinePlayStartTime = null,
                        )
                        else -> video.copy(
                            offlinePlayStartTime = null,
                        )
                    }
                )
            }
        }
        // DB操作数を減らすためまとめて更新
        if (updateList.isNotEmpty()) {
            downloadHelper.insertOrUpdate(updateList)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Timber.v("onTaskRemoved")

        // Asks the service to stop when the user removes the app's task.
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.v("onDestroy")
        downloadSessionSyncTimer.stop()
        // Cancellation of the scope, including any dequeue still collecting, is requested before
        // the executor behind the dispatcher is shut down.
        downloadScope.cancel()
        downloadDispatcher.close()
    }

    private val downloadSessionSyncTimer = SimpleTimer()

    private fun startDownloadSessionSyncTimer() {
        // 10分
        val period = DOWNLOAD_SESSION_SYNC_PERIOD_MILLIS
        downloadSessionSyncTimer.start(
            {
                // The timer callback is not a coroutine, so it launches into downloadScope, and
                // the sync runs on the download thread alongside the queue work.
                downloadScope.launch {
                    // Reads the connection state once; while offline, this tick does nothing and
                    // the sync waits for the next period.
                    if (connectionManager.connectionState.first() is ConnectionState.Connect) {
                        SyncDownloadSessionsTask(this@VideoDownloadServiceImpl)()
                    }
                }
            },
            0L,
            period
        )
    }

    /**
     * ユーザデバイスIDでダウンロードセッション情報を同期
     */
    internal suspend fun syncDownloadSessions() {
        Timber.v("<${Thread.currentThread().name}> syncDownloadSessions")

        // The device id comes from the first stored video's session. With no videos, or no session
        // on that video, there is nothing to reconcile and the method returns.
        val userDeviceId = downloadRepository.findFirstVideo().first()?.downloadSession?.userDeviceId ?: return

        // 整合性処理実行
        // If fetching sessions fails, expiry is still checked against local data only.
        tokenUseCase.tokenProcessor(SyncSessionsFetcher(this, userDeviceId))
            .catch(SyncSessionsErrorHandler(this)::handle)
            .collect(SyncSessionsCollector(this))
    }

    internal suspend fun syncDownloadSessionsInternal(sessions: List<DownloadSession>) {
        // セッション情報更新&期限切れ有効期限チェック
        val currentProfile = preferenceRepository.getCurrentProfile().first()
        // 現在のプロファイルの動画を対象にする
        for (video in downloadRepository.findVideos(currentProfile).first()) {
            // Matching uses metaId only. A session with a null metaId never matches, and when
            // several sessions share a metaId the first one wins.
            val session =
                sessions.firstOrNull {
                    (it.metaId != null && it.metaId == video.metaId)
                }
            if (session != null) {
                Timber.v("syncDownloadSessions: セッション情報が有効->更新 $session")
                // ローカルDBのユーザセッション情報を更新
                downloadHelper.insertOrUpdate(video.copy(downloadSession = session))

                when (video.state) {
                    VideoDownloadStatus.COMPLETE -> {
                        video.term.let {
                            when (it) {
                                is DownloadTerm.VideoTerm -> {
                                    // VideoTerm expiry marks the video EXPIRED and deletes its
                                    // files, while the LicenseTerm branch below only changes the
                                    // state.
                                    if (it.isExpire()) {
                                        Timber.v("syncDownloadSessions: セッション情報が有効(期限切れ)->期限切れ&削除$session")
                                        changeState(video, VideoDownloadStatus.EXPIRED)
                                        deleteRealVideo(video)
                                    } else {
                                        Timber.v("syncDownloadSessions: セッション情報が有効(期限内) $session")
                                    }
                                }
                                is DownloadTerm.LicenseTerm -> {
                                    if (it.isExpire()) {
                                        Timber.v("syncDownloadSessions: セッション情報が有効(ライセンス期限切れ)->ライセンス期限切れ&削除$session")
                                        changeState(video, VideoDownloadStatus.LICENSE_EXPIRED)
                                    } else {
                                        Timber.v("syncDownloadSessions: セッション情報が有効(期限内) $session")
                                    }
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            } else {
                // A COMPLETE video with no server session becomes ERROR_LOCAL_INVALID and loses
                // its files. A downloading one is removed from the queue through remove, and
                // videos in any other state are left untouched.
                if (video.state == VideoDownloadStatus.COMPLETE) {
                    Timber.v("syncDownloadSessions: セッション情報が無効(完了状態)->無効&削除 $video")
                    changeState(video, VideoDownloadStatus.ERROR_LOCAL_INVALID)
                    deleteRealVideo(video)
                } else if (video.isDownloading()) {
                    // remove switches to downloadDispatcher; when called from the download thread,
                    // it stays on the same thread.
                    Timber.v("syncDownloadSessions: セッション情報が無効(ダウンロード中状態)->キャンセル $video")
                    // メタIDリストを取得
                    val metaIds = listOf(video.metaId)
                    // 単体のダウンロードタスク削除
                    remove(metaIds)
                }
            }
        }
    }

    /**
     * ローカルセッション情報更新&期限切れ有効期限チェック
     */
    internal suspend fun checkLocalDownloadSessions() {
        // Runs the same term checks as syncDownloadSessionsInternal but only against stored rows:
        // it updates no sessions and does not invalidate videos that have none.
        val currentProfile = preferenceRepository.getCurrentProfile().first()
        for (video in downloadRepository.findVideos(currentProfile).first()) {
            when (video.state) {
                VideoDownloadStatus.COMPLETE -> {
                    video.term.let {
                        when (it) {
                            is DownloadTerm.VideoTerm -> {
                                if (it.isExpire()) {
                                    Timber.v("syncDownloadSessions: セッション情報が有効(期限切れ)->期限切れ&削除$video")
                                    changeState(video, VideoDownloadStatus.EXPIRED)
                                    deleteRealVideo(video)
                                } else {
                                    Timber.v("syncDownloadSessions: セッション情報が有効(期限内) $video")
                                }
                            }
                            is DownloadTerm.LicenseTerm -> {
                                if (it.isExpire()) {
                                    Timber.v("syncDownloadSessions: セッション情報が有効(ライセンス期限切れ)->ライセンス期限切れ&削除$video")
                                    changeState(video, VideoDownloadStatus.LICENSE_EXPIRED)
                                } else {
                                    Timber.v("syncDownloadSessions: セッション情報が有効(期限内) $video")
                                }
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun deleteRealVideo(downloadVideo: DownloadVideo) {
        downloadHelper.deleteRealVideo(downloadVideo)
    }

    /**
     * ダウンロード状態/エラー状態を変更
     *
     * @param downloadVideo 対象の動画
     * @param status 変更後の状態
     */
    private fun changeState(downloadVideo: DownloadVideo, status: VideoDownloadStatus) {
        // Only the state differs from the passed object; every other field is written back exactly
        // as passed.
        downloadHelper.insertOrUpdate(downloadVideo.copy(state = status))
    }

    override fun onBind(intent: Intent?): IBinder {
        Timber.v("onBind $intent")

        // Every bind receives the same binder instance.
        return binder
    }

    /**
     * ダウンロード可否チェック
     */
    override suspend fun checkAvailability(
        metaId: Int,
        metaTitle: String
    ): Flow<VideoDownloadCheckResult> {
        // The checks run in order and the first failure is returned; the server is asked only when
        // all of them pass. Example: a supported device with 500 MB free gets NoSpaceLeft without
        // any network check.
        Timber.v("checkAvailability")

        // 端末チェック
        return when {
            !deviceService.isDownloadSupported() -> {
                flowOf(VideoDownloadCheckResult.Failed.Unsupported)
            }
            // 空き容量チェック
            deviceService.dataStorageFreeSpace < DOWNLOADABLE_STORAGE_FREE_SPACE -> {
                flowOf(VideoDownloadCheckResult.Failed.NoSpaceLeft(metaTitle))
            }
            else -> {
                // ネットワークチェック
                connectionManager.connectionState.first().let { state ->
                    // オフラインの場合
                    if (state !is ConnectionState.Connect) {
                        // One snapshot of the connection state decides. With the Wi-Fi-only
                        // preference on, a connection without Wi-Fi fails; with it off, a mobile
                        // network passes.
                        flowOf(VideoDownloadCheckResult.Failed.NotConnect)
                    } else if (preferenceRepository.getValue(
                            PreferenceKey.DOWNLOAD_WIFI_ONLY
                        ) as Boolean && !state.isWiFiEnabled()
                    ) {
                        // モバイル回線でのダウンロードがＯＦＦの場合
                        flowOf(VideoDownloadCheckResult.Failed.DownloadByMobileNetwork)
                    } else {
                        // The token processor runs CheckAvailabilityLambda with this vuid and
                        // metaId. Errors go to CheckAvailabilityFallback through catch, and
                        // CheckAvailabilityMapFlow wraps the result.
                        val vuid = userPreferenceRepository.getVuid()
                        // サーバーでダウンロード可否を確認
                        CheckAvailabilityMapFlow(
                            tokenUseCase.tokenProcessor(CheckAvailabilityLambda(this@VideoDownloadServiceImpl, vuid, metaId))
                                .catch(CheckAvailabilityFallback())
                        )
                    }
                }
            }
        }
    }

    override fun enqueue(request: VideoDownloadRequest) {
        // Returns at once. The work runs on the download thread, so concurrent enqueue calls are
        // applied one after another.
        downloadScope.launch {
            Timber.v("<${Thread.currentThread().name}> enqueue: taskSize=${downloadTasks.size}, request=$request")
            // The profile is read once. Tasks of other profiles are cancelled before the new task
            // is added, so the queue then holds only the current profile.
            val profileId = preferenceRepository.getCurrentProfile().first()
            // 別プロファイルの残りTask削除
            cancelAnotherProfileTask(profileId)
            downloadTasks.add(
                VideoDownloadTask(
                    profileId = profileId,
                    request = request,
                    appContext = appContext
                )
            )
            emitDownloadTaskEvent()
            // A size of 1 means the queue was empty and no dequeue chain is running, so one is
            // started here. Otherwise the running chain reaches this task when it next looks for a
            // WAITING task.
            if (downloadTasks.size == 1) {
                dequeue()
            }
        }
    }

    /**
     * 現プロファイル以外のダウンロードタスクをキャンセル
     *
     * @param currentProfileId
     */
    private suspend fun cancelAnotherProfileTask(
        currentProfileId: Int
    ) {
        // filter builds a separate list, so removing from downloadTasks inside forEach does not
        // disturb the iteration; one event is emitted per removed task.
        downloadTasks.filter {
            it.profileId != currentProfileId
        }.forEach {
            it.cancel(true)
            downloadTasks.remove(it)
            emitDownloadTaskEvent()
        }
    }

    /**
     * Picks the first task whose current state is WAITING and follows its state flow. Terminal
     * states call dequeue again from inside the collector, so the next task is handled in a call
     * nested within the previous task's collector.
     */
    private suspend fun dequeue() {
        // 待機中の動画があれば次の動画をダウンロード
        downloadTasks.firstOrNull {
            it.downloadVideo.value.state == VideoDownloadStatus.WAITING
        }?.let { task ->
            Timber.v("dequeue: ${task.downloadVideo.value}}")
            // collectLatest cancels the handling of an earlier state when a newer one arrives,
            // which includes a nested dequeue started on COMPLETE, ERROR or MANUAL_CANCELED.
            task.downloadVideo.collectLatest { video ->
                Timber.v("ダウンロード状態変更: metaId=${video.metaId}, state=${video.state}}, progress=${video.progress}")
                emitDownloadTaskEvent()
                when (video.state) {
                    VideoDownloadStatus.WAITING -> {
                        // The download starts only while the task is WAITING; later states arrive
                        // as new values of the same flow.
                        task.prepareAndStart()
                    }
                    VideoDownloadStatus.COMPLETE -> {
                        // A completed download triggers a session sync before the next task
                        // starts, so the new video's session and term are reconciled right away.
                        syncDownloadSessions()
                        // Completion and error events are emitted only when the episode metadata
                        // has a short name.
                        video.episodeDetailMeta?.shortName?.let {
                            _event.emit(DownloadTaskEvent.TaskCompleted(video.metaId, it))
                        }
                        dequeue()
                    }
                    VideoDownloadStatus.ERROR -> {
                        video.episodeDetailMeta?.shortName?.let {
                            _event.emit(DownloadTaskEvent.TaskError(video.metaId, it))
                        }
                        dequeue()
                    }
                    VideoDownloadStatus.MANUAL_CANCELED -> {
                        dequeue()
                    }
                    else -> {
                        // Nothing
                    }
                }
            }
        } ?: run {
            // 終了
            Timber.v("dequeue: 全ダウンロードタスク終了")
            emitDownloadTaskEvent()
            // The final event still lists the finished tasks, and only then is the queue emptied,
            // so the next enqueue sees a size of 1 and starts a new chain.
            downloadTasks.clear()
        }
    }

    override suspend fun remove(metaIds: List<Int>) {
        // Runs on the download thread, so removal is ordered with the queue changes made by
        // enqueue and dequeue.
        withContext(downloadDispatcher) {
            RemoveByMetaIds(metaIds, this@VideoDownloadServiceImpl)()
        }
    }

    override suspend fun removeAll() {
        withContext(downloadDispatcher) {
            Timber.v("<${Thread.currentThread().name}> removeAll")
            // タスクのキャンセル
            downloadTasks.forEach {
                // Every queued task is cancelled before the queue is cleared and the helper's
                // removeAll runs.
                it.cancel(false)
            }
            // タスクとDBから削除
            downloadTasks.clear()
            downloadHelper.removeAll()
        }
    }

    override suspend fun removeAll(profileId: Int) {
        withContext(downloadDispatcher) {
            RemoveAllForProfile(profileId, this@VideoDownloadServiceImpl)()
        }
    }

    /**
     * Works only from stored data; no server request is made here.
     */
    override suspend fun forceUpdateSessions() {
        // 強制セッション情報更新処理
        checkLocalDownloadSessions()
    }

    /**
     * No replay and a buffer of 10. With no collectors, events are dropped; when collectors fall
     * more than 10 behind, emit suspends the emitting coroutine on the download thread.
     */
    private val _event = MutableSharedFlow<DownloadTaskEvent>(extraBufferCapacity = 10)
    override val event: SharedFlow<DownloadTaskEvent> = _event.asSharedFlow()

    override fun onReceive(event: AppEventReceiver.Event) {
        downloadScope.launch {
            // onReceive returns at once, and the handler runs later on the download thread.
            OnReceiveEvent(event, this@VideoDownloadServiceImpl)()
        }
    }

    /**
     * 初回再生時にのみ呼ばれる想定です.
     *
     * @param metaId
     */
    internal suspend fun onFirstPlay(metaId: Int) {
        // ユーザIDを特定
        val profileId = preferenceRepository.getCurrentProfile().first()
        // １つの動画を取得
        downloadRepository.findPlayableVideo(metaId, profileId).firstOrNull()?.let { found ->
            val downloadedVideo = when (isConnected) {
                // オフライン時は再生開始時間を記録
                false -> {
                    // When the lookup flow is empty or its first value is null, nothing is
                    // recorded or consumed. Offline, the current time is stored as the start time,
                    // and the next Connect clears it again in clearOfflinePlayStartTime.
                    found.copy(offlinePlayStartTime = System.currentTimeMillis()).also {
                        downloadHelper.insertOrUpdate(it)
                    }
                }
                else -> found
            }

            // 必要であれば消費処理を行う (on the video as written above, so that its offline start time stays)
            downloadHelper.exercisedEntitlementIfNeeded(downloadedVideo)
        }
    }

    /**
     * 更新情報をアプリケーション(View)に送信
     */
    internal suspend fun emitDownloadTaskEvent() {
        // Takes a snapshot of each task's current state value in queue order, including finished
        // tasks still in the queue.
        val downloadingVideos = downloadTasks.map { task ->
            task.downloadVideo.value
        }
        Timber.v("emitDownloadingEvent: $downloadingVideos")
        _event.emit(DownloadTaskEvent.TasksStateChanged(DownloadVideos(downloadingVideos)))
    }

    /**
     * スレッド名を変更するクラス
     *
     * @property threadFactory コアとなるスレッドファクトリー
     * @property name 新たに付けるスレッド名
     */
    private class NamedThreadFactory(
        val threadFactory: ThreadFactory,
        val name: String
    ): ThreadFactory {

        override fun newThread(r: Runnable): Thread {
            val thread = threadFactory.newThread(r)
            // Overwrites whatever name the wrapped factory gave, so all threads share one name.
            thread.name = name
            return thread
        }
    }
}
