package jp.jalmebex.logtrackmanager

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import java.util.TimeZone
import javax.inject.Inject
import jp.melrovio.offline_log_tracker.android.LogTracker
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.download.DownloadRepository
import jp.jalmebex.sharedpreference.PreferenceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class LogTrackManagerImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val preferenceRepository: PreferenceRepository,
    private val downloadRepository: DownloadRepository,
    private val buildConfigResolver: BuildConfigResolver
) : LogTrackManager {

    /**
     * Set right after logTracker.start returns in startLocalTracking, and cleared by
     * stopLocalTracking.
     */
    private var enableLocalTracking: Boolean = false
    /**
     * Has its own Job, so launched coroutines are not tied to any caller's lifecycle.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    private val logTracker = LogTracker(
        appContext,
        // ログを日本時間で記録するため、logtracker の timezone に日本時間を設定しておく
        TimeZone.getTimeZone("Asia/Tokyo")
    ).apply {
        setSendLogFileMaxNum(SEND_LOG_FILE_MAX_NUM)
        addSendLogListener(object : LogTracker.SendLogListener {
            override fun onSendSuccess(message: String, fileName: String) {
                Timber.v("送信成功 :$message")
            }

            override fun onFail(message: String, code: Int, exception: Exception?) {
                Timber.e("送信失敗 :$message")
            }
        })
    }

    override fun getTrackUrl(): String {
        val port = logTracker.serverPort

        val basePath = if (enableLocalTracking && port > 0) {
            String.format(LOCAL_TRACK_SERVER_BASE_URL, port)
        } else {
            buildConfigResolver.trackUrl
        }

        return "${basePath}track"
    }

    override fun startLocalTracking(metaId: Int) {
        scope.launch {
            Timber.v("startLocalTracking: ${metaId}")

            // Takes the first emission of the current profile, then the first list of that
            // profile's downloads matching metaId.
            val videos = preferenceRepository.getCurrentProfile().first().let {
                downloadRepository.findVideos(listOf(metaId), it)
            }.first()

            val localTrackerName =
                videos.firstOrNull()?.downloadSession?.downloadSessionId?.toString()
            // If there is no matching download or session, tracking stays disabled and getTrackUrl
            // keeps returning the remote URL.
            localTrackerName?.let {
                logTracker.start(it)
                enableLocalTracking = true
            }
        }
    }

    override fun stopLocalTracking() {
        Timber.v("stopLocalTracking")
        enableLocalTracking = false
        logTracker.stop()
    }

    override fun sendLocalTrackingLogIfNeeded() {
        scope.launch {
            val url = URL(buildConfigResolver.localTrackUploadUrl)
            Timber.v("sendLocalTrackingLogIfNeeded: ${url}")
            // Upload failures are logged rather than rethrown, so the launched coroutine does not
            // fail.
            try {
                logTracker.sendLogAsync(url)
            } catch (e: Exception) {
                Timber.e("送信失敗: $e")
            }
        }
    }

    companion object {
        private const val SEND_LOG_FILE_MAX_NUM = 100

        // ローカルトラック用のサーバーのベースURL %s はポート番号
        private const val LOCAL_TRACK_SERVER_BASE_URL = "http://127.0.0.1:%s/"
    }
}
