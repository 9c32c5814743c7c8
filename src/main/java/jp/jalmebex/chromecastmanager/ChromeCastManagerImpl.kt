/*
 * Wraps the Cast session: it tracks connection state, loads an episode onto the receiver with
 * custom data, sends setting messages, and passes on receiver messages, progress and seek bar
 * touches as shared flows. start() registers this object as the session listener and starts a
 * timer. When a session starts or resumes, the receiver message callback is attached, and each
 * timer tick while connected asks the receiver for MEDIA_DATA. onMessageReceived parses the
 * receiver's replies and emits them as Event.MediaDataReceived. durationMs is shared by receiver
 * messages, progress updates and seek bar events. The bind methods do nothing until
 * setupMediaController has created a controller.
 */
package jp.jalmebex.chromecastmanager

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.chromecastmanager.ChromeCastManager.Event
import jp.jalmebex.chromecastmanager.ChromeCastManager.SeekBarEvent
import jp.jalmebex.chromecastmanager.ChromeCastManager.SessionEvent
import jp.jalmebex.java.JsonConverter
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.UserPreferenceRepository
import jp.jalmebex.token.TokenRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

import org.json.JSONObject

import timber.log.Timber

class ChromeCastManagerImpl
@Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val buildConfigResolver: BuildConfigResolver,
    private val deviceService: DeviceService,
    private val tokenRepository: TokenRepository,
    private val preferenceRepository: PreferenceRepository,
    private val userPreferenceRepository: UserPreferenceRepository,
    private val jsonConverter: JsonConverter
) : ChromeCastManager {

    // Evaluated once on first access. If getSharedInstance throws, null is cached and never
    // retried, so every member that goes through castContext quietly does nothing.
    private val castContext: CastContext? by lazy {
        try {
            CastContext.getSharedInstance(appContext)
        } catch (e: Exception) {
            // CastContextが取得できない場合はnull
            null
        }
    }

    // Returns an empty string when there is no current session or device.
    override val connectedDeviceName get() = getCastSession()?.castDevice?.friendlyName ?: ""

    override val isConnected get() = getCastSession()?.isConnected ?: false

    // Elvis binds tighter than ||, so this is true when the session is disconnected or
    // disconnecting. With no session, both this and isConnected are false.
    override val isDisconnected
        get() = getCastSession()?.isDisconnected ?: false || getCastSession()?.isDisconnecting
        ?: false

    // With no media client the state is -1, which is not in the list, so this is false.
    override val isRunning
        get() = isConnected && getPlayerState() in listOf(
            MediaStatus.PLAYER_STATE_LOADING,
            MediaStatus.PLAYER_STATE_PLAYING,
            MediaStatus.PLAYER_STATE_BUFFERING,
            MediaStatus.PLAYER_STATE_PAUSED
        )

    // Set from the title in receiver messages and cleared when the session ends.
    override var connectedEpisodeName: String? = null

    // Holds the last known duration. A positive progress update overwrites it, and so does a
    // duration-update message, whose end value is in seconds; for example, end 1500.5 becomes
    // 1500500.
    internal var durationMs = 0L // レシーバーから送られてくる再生時間(ミリ秒)

    // Captured in onSessionEnding so that Ended can report whether media was playing.
    private var isPlaying = false

    // These flows have no replay, so emits happen inside launched coroutines and values reach only
    // collectors that are already subscribed.
    private val _event = MutableSharedFlow<Event>()
    override val event = _event.asSharedFlow()
    private val _sessionEvent = MutableSharedFlow<SessionEvent>()
    override val sessionEvent = _sessionEvent.asSharedFlow()
    internal val _seekBarEvent = MutableSharedFlow<SeekBarEvent>()
    override val seekBarEvent = _seekBarEvent.asSharedFlow()

    // Both scopes share this Job, so cancelling it would cancel work in both.
    private val job = Job()
    internal val scopeMainThread = CoroutineScope(job + Dispatchers.Main)
    private val scopeIO = CoroutineScope(job + Dispatchers.IO)

    private var mediaController: UIMediaController? = null
    private var seekBar: SeekBar? = null

    private fun getPlayerState() = getCastSession()?.remoteMediaClient?.playerState ?: -1

    // Looked up fresh on every call, so each getter reflects the current session.
    private fun getCastSession() = castContext?.sessionManager?.currentCastSession

    /*---------------Cast Framework------------------*/

    override fun start() {
        // Registers this object as the listener for CastSession events; the session callbacks
        // below depend on it.
        startCastConnectTimer()
        castContext?.sessionManager?.addSessionManagerListener(this, CastSession::class.java)
    }

    override fun stop() {
        // Only detaches the receiver message callback; the session listener added in start() stays
        // registered.
        removeMessageReceivedCallback()
    }

    /*---------------SessionManagerListener------------------*/

    override fun onSessionStarted(p0: CastSession, p1: String) {
        // A new session gets the same setup as a resumed one: restart polling, attach the
        // callback, then notify collectors.
        startCastConnectTimer()
        setMessageReceivedCallback()
        scopeMainThread.launch { _sessionEvent.emit(SessionEvent.Started) }
    }

    override fun onSessionResumed(p0: CastSession, p1: Boolean) {
        startCastConnectTimer()
        setMessageReceivedCallback()
        scopeMainThread.launch { _sessionEvent.emit(SessionEvent.Resumed) }
    }

    override fun onSessionEnded(p0: CastSession, p1: Int) {
        // Once the controller is disposed and set to null, the bind methods do nothing until
        // setupMediaController runs again.
        mediaController?.dispose()
        mediaController = null
        connectedEpisodeName = null
        scopeMainThread.launch {
            // isPlaying is read and reset inside the same coroutine, so Ended carries the value
            // captured in onSessionEnding.
            _sessionEvent.emit(SessionEvent.Ended(isPlaying))
            isPlaying = false
        }
    }

    override fun onSessionEnding(p0: CastSession) {
        // Called before onSessionEnded, while the media client can still report whether it is
        // playing.
        isPlaying = p0.remoteMediaClient?.isPlaying == true
    }

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        // A non-positive duration falls back to the last known one; for example, (5000, 0) after
        // an earlier 60000 emits ProgressUpdated(5000, 60000).
        val duration = if (durationMs > 0L) {
            this.durationMs = durationMs
            durationMs
        } else {
            this.durationMs
        }
        scopeMainThread.launch { _event.emit(Event.ProgressUpdated(progressMs, duration)) }
    }

    /*---------------------------------------*/

    override fun loadRemoteMediaClient(metaId: Int) {
        // 同じエピソードの再生中にloadRemoteMediaClient()が呼ばれた場合のガード
        val customData = getCastSession()?.remoteMediaClient?.mediaInfo?.customData
        // Missing customData gives null, and a missing key makes optString return "", which
        // toIntOrNull turns into null; either way the episode counts as different and is loaded.
        val customMetaId = customData?.optString(KEY_CUSTOM_DATA_METAID)?.toIntOrNull()
        if (metaId != customMetaId) {
            val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            // tokenがある場合のみワンタイムトークンを発行する。tokenがない場合はnullを使う。
            val userToken =
                preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
            if (userToken == null) {
                // Without a stored user token, the episode loads at once with no token.
                remoteMediaLoad(null, metaId, metadata)
            } else {
                // The token is fetched on IO. An error is logged and ends the flow, and
                // firstOrNull then gives null, so the load still goes ahead without a token on the
                // main scope.
                scopeIO.launch {
                    val oneTimeToken = tokenRepository.getPublishOneTimeToken(userToken)
                        ?.catch { Timber.e(it) }
                        ?.firstOrNull()
                    scopeMainThread.launch {
                        remoteMediaLoad(
                            oneTimeToken,
                            metaId,
                            metadata
                        )
                    }
                }
            }
        } else {
            // The same episode is already loaded, so only the message callback is re-attached and
            // nothing is reloaded.
            setMessageReceivedCallback()
        }
    }

    override fun changePlaybackRate(rate: Float) {
        // Sent as {"type":"SETTING","data":{"playbackRate":rate}} on the receiver namespace.
        val map = mapOf("type" to "SETTING", "data" to mapOf("playbackRate" to rate))
        sendMessage(map)
    }

    override fun changeValidContinuousPlay(isValid: Boolean) {
        val map = mapOf("type" to "SETTING", "data" to mapOf("autoAdvance" to isValid))
        sendMessage(map)
    }

    override fun changeClosedCaption(isJa: Boolean) {
        // true selects "subtitles" and false selects "none", the same values remoteMediaLoad puts
        // in its custom data.
        val value = if (isJa) "subtitles" else "none"
        val map = mapOf("type" to "SETTING", "data" to mapOf("subtitleSelection" to value))
        sendMessage(map)
    }

    /*------------ UIMediaController ------------*/

    override fun setupMediaController(activity: Activity?) {
        // A null activity leaves the existing controller untouched.
        if (activity == null) return

        // The old controller is disposed before it is replaced, so its bound views are released.
        mediaController?.dispose()
        mediaController = object : UIMediaController(activity) {
            override fun onSeekBarProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                super.onSeekBarProgressChanged(seekBar, progress, fromUser)
                // Each change is passed on with the current durationMs, which lets collectors
                // relate the progress to the known length.
                scopeMainThread.launch { _seekBarEvent.emit(SeekBarEvent.ProgressChanged(progress.toLong(), durationMs, fromUser)) }
            }

            override fun onSeekBarStartTrackingTouch(seekBar: SeekBar) {
                super.onSeekBarStartTrackingTouch(seekBar)
                scopeMainThread.launch { _seekBarEvent.emit(SeekBarEvent.TrackingTouchStarted) }
            }

            override fun onSeekBarStopTrackingTouch(seekBar: SeekBar) {
                super.onSeekBarStopTrackingTouch(seekBar)
                scopeMainThread.launch { _seekBarEvent.emit(SeekBarEvent.TrackingTouchStopped) }
            }
        }.also {
            // Registers this object for progress callbacks every 1000 ms, which drive
            // onProgressUpdated. If the controller has no media client yet, nothing is registered.
            it.remoteMediaClient?.addProgressListener(this, 1_000L)
        }
    }

    override fun bindPlayPauseToggle(imageView: ImageView) {
        // Both drawables must load or nothing is bound. The pause icon serves for both pause and
        // stop, and no loading view is given.
        ContextCompat.getDrawable(appContext, R.drawable.icon_play)?.apply {
            ContextCompat.getDrawable(appContext, R.drawable.icon_pause)?.also {
                mediaController?.bindImageViewToPlayPauseToggle(
                    imageView,
                    this,
                    it,
                    it,
                    null,
                    true
                )
            }
        }
    }

    override fun bindRewind(view: View) {
        // Skips 10 seconds (10000 ms) back; bindForward skips the same amount forward.
        mediaController?.bindViewToRewind(
            view,
            TimeUnit.SECONDS.toMillis(10)
        )
    }

    override fun bindForward(view: View) {
        mediaController?.bindViewToForward(
            view,
            TimeUnit.SECONDS.toMillis(10)
        )
    }

    override fun bindSeekBar(seekBar: SeekBar) {
        this.seekBar = seekBar
        // Only takes effect if setupMediaController has already created a controller.
        mediaController?.bindSeekBar(seekBar)
    }

    override fun bindStreamPosition(textView: TextView) {
        mediaController?.bindTextViewToStreamPosition(textView, false)
    }

    override fun bindStreamDuration(textView: TextView) {
        mediaController?.bindTextViewToStreamDuration(textView)
    }

    override fun endSession() {
        if (!isConnected) return
        // Does nothing unless connected. Passing true also asks the receiver to stop casting.
        castContext?.sessionManager?.endCurrentSession(true)
    }

    override fun seekToDefaultPosition() {
        val remoteMediaClient = getCastSession()?.remoteMediaClient ?: return
        // A non-positive range end means there is no live seekable range, so there is nothing to
        // jump to.
        if (remoteMediaClient.approximateLiveSeekableRangeEnd <= 0L) {
            return
        }
        // Seeks to the end of the live seekable range, that is, the live edge.
        val seekOptions = MediaSeekOptions.Builder()
            .setPosition(remoteMediaClient.approximateLiveSeekableRangeEnd)
            .build()
        remoteMediaClient.seek(seekOptions)
    }

    /*---------------Private------------------*/

    private fun onMessageReceived(message: String) {
        // The first parse only checks for an ended message; if parsing fails, the message is
        // treated as not ended.
        val jsonDataMessage = try {
            jsonConverter.fromJson(message, CastMessage::class.java)
        } catch (e: Exception) {
            null
        }
        if (jsonDataMessage?.isEnded() == true) return

        val jsonData = try {
            // The second parse reads the full payload; null or a parse failure drops the message.
            jsonConverter.fromJson(message, MediaData::class.java) ?: return
        } catch (e: Exception) {
            return
        }
        if (jsonData.isUpdateDuration) {
            // If end is missing, durationMs is reset to 0.
            durationMs = (jsonData.data?.end?.times(1000) ?: 0.0).toLong()
            return
        }
        // Messages without a duration are ignored before any state is touched.
        jsonData.data?.duration ?: return

        val userId = jsonData.data.playbackData?.userId
        val profileId = jsonData.data.playbackData?.profileId
        val userToken = preferenceRepository.getObject(PreferenceKey.USER_TOKEN, UserToken::class.java)
        val activeUserProfile =
            preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)
        // True only when both the user id and the profile id match the ones stored locally.
        val isCastedMyAccount = userId == userToken?.id && profileId == activeUserProfile?.id

        val playbackSessionId = jsonData.data.playbackData?.playbackSessionId

        // The title is stored even when the message is later dropped for lacking a metaId.
        connectedEpisodeName = jsonData.data.metadata?.title
        val metaId = jsonData.data.customData?.metaId ?: return

        // Each playback rule flag defaults to false when the receiver leaves it out.
        val enablePause = jsonData.data.playbackData?.playbackRule?.enable_pause_flag
            ?: false
        val enableSeek = jsonData.data.playbackData?.playbackRule?.enable_seek_flag
            ?: false
        val enableRate = jsonData.data.playbackData?.playbackRule?.enable_playback_rate_change_flag
            ?: false
        val enableRestart = jsonData.data.playbackData?.playbackRule?.enable_start_over_flag
            ?: false
        // Captions count as available if any track has kind "subtitles".
        val enableCloseCaption =
            jsonData.data.playbackData?.tracks?.any { it.kind == "subtitles" } == true
        val tileUrl = jsonData.data.playbackData?.tileUrl.orEmpty()
        val endingStartPosition = jsonData.data.playbackData?.media?.values?.endingStartPosition ?: 0L
        val ads = jsonData.data.playbackData?.media?.values?.videoSkips.orEmpty()
        val isLiveStream = jsonData.data.isLiveStream
        // A metaId of 0 is treated as no episode, and nothing is emitted.
        if (metaId != 0) {
            scopeMainThread.launch {
                _event.emit(
                    Event.MediaDataReceived(
                        metaId,
                        enablePause,
                        enableSeek,
                        enableRate,
                        enableRestart,
                        enableCloseCaption,
                        isCastedMyAccount,
                        tileUrl,
                        endingStartPosition,
                        ads,
                        isLiveStream
                    )
                )
            }
        }
    }

    internal fun requestMediaData() {
        // JSONObject.NULL makes the serialized message carry "data": null.
        val map = mapOf("type" to "MEDIA_DATA", "data" to JSONObject.NULL)
        sendMessage(map)
    }

    private fun sendMessage(form: Map<String, Any>) {
        // Without a session nothing is sent; the namespace comes from the build config.
        getCastSession()?.sendMessage(
            buildConfigResolver.castReceiverName,
            JSONObject(form).toString()
        )
    }

    internal fun remoteMediaLoad(
        token: String?,
        metaId: Int,
        mediaMetadata: MediaMetadata
    ) {
        // All values are strings so that the receiver reads them uniformly from customData.
        val customData = mutableMapOf<String, Any?>(
            "appId" to deviceService.appConfigId.toString(),
            "deviceCode" to deviceService.deviceCode.toString(), "metaId" to metaId.toString(),
            "vuid" to preferenceRepository.getVuid()
        )
        // autoAdvance is only included when continuous play is explicitly true.
        if (userPreferenceRepository.getValue<Boolean>(PreferenceKey.CONTINUOUS_PLAY) == true) {
            customData["autoAdvance"] = "true"
        }
        // The stored playback rate must be a Number, or this cast throws.
        val playbackRate =
            (preferenceRepository.getValue(PreferenceKey.PLAYBACK_RATE) as Number).toFloat()
        customData["playbackRate"] = playbackRate.toString()
        customData["subtitleSelection"] =
            if (preferenceRepository.getValue<String>(PreferenceKey.CLOSED_CAPTION) == "日本語[cc]") "subtitles" else "none"

        preferenceRepository.getObject(
            PreferenceKey.ACTIVE_USER_PROFILE,
            Profile::class.java
        )?.also {
            customData["profileId"] = it.id.toString()
        }
        // A null or blank token is left out rather than sent empty.
        if (!token.isNullOrBlank()) {
            customData["token"] = token
        }

        // The content id is the metaId string, matching the "metaId" entry that
        // loadRemoteMediaClient later reads back.
        val mediaInfo = MediaInfo.Builder(metaId.toString())
            .setCustomData(JSONObject(customData))
            .setStreamType(MediaInfo.STREAM_TYPE_NONE)
            .setContentType("application/dash+xml")
            .setMetadata(mediaMetadata)
            .build()

        val mediaLoadRequestData = MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .build()

        // The callback is attached before the load so that receiver messages sent after loading
        // are caught.
        setMessageReceivedCallback()

        getCastSession()?.remoteMediaClient?.load(mediaLoadRequestData)
    }

    // One shared instance, so it can be attached and removed by namespace; device and namespace
    // are ignored.
    private val messageReceivedCallback = Cast.MessageReceivedCallback { _, _, message ->
        onMessageReceived(message)
    }

    private fun setMessageReceivedCallback() {
        getCastSession()?.setMessageReceivedCallbacks(
            buildConfigResolver.castReceiverName,
            messageReceivedCallback
        )
    }

    internal fun removeMessageReceivedCallback() {
        getCastSession()?.removeMessageReceivedCallbacks(buildConfigResolver.castReceiverName)
    }

    // タイマーでキャスト状態が変化しているかを監視
    private val castConnectTimer = CastConnectTimer()

    // Each tick requests media data while connected, and stops the timer and detaches the callback
    // once disconnected. In any other state, such as no session, it keeps ticking.
    private fun startCastConnectTimer() {
        castConnectTimer.start {
            scopeMainThread.launch {
                if (isConnected) {
                    requestMediaData()
                } else if (isDisconnected) {
                    stopCastConnectTimer()
                    removeMessageReceivedCallback()
                }
            }
        }
    }

    internal fun stopCastConnectTimer() {
        castConnectTimer.stop()
    }

    private companion object {
        /**
         * Matches the "metaId" key written into customData by remoteMediaLoad.
         */
        private const val KEY_CUSTOM_DATA_METAID = "metaId"
    }

}
