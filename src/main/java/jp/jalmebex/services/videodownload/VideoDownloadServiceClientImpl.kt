/*
 * Connects a FragmentActivity to the download service and passes the app's download requests on to
 * it. Each public call starts a coroutine on a background scope and returns at once. The bound
 * activity, the connection, the service reference and the event-forwarding job are shared state.
 * bind's connection callback sets them, and a disconnect or stop clears them. Calls that arrive
 * while no service is connected are dropped. Events from the service are relayed into one shared
 * flow that stays the same across reconnections. Enqueue runs an availability check first, then
 * either enqueues directly or shows a confirmation or error dialog on the bound activity.
 */
package jp.jalmebex.services.videodownload

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import jp.jalmebex.R
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.videodownloadmanager.AppEventReceiver
import jp.jalmebex.videodownloadmanager.VideoDownloadCheckResult
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import jp.jalmebex.videodownloadmanager.VideoDownloadService
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class VideoDownloadServiceClientImpl @Inject constructor() :
    VideoDownloadServiceClient {

    /**
     * Uses the Default dispatcher, so the start, bind and stop calls and the service calls below
     * run off the main thread.
     */
    private val serviceScope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Set only after bindService succeeds, and stop does not clear it. It is used for unbinding,
     * for resolving message resources and for showing dialogs.
     */
    private var bindActivity: FragmentActivity? = null

    private var service: VideoDownloadService? = null
    private var connection: ServiceConnection? = null

    /**
     * There is no replay, so collectors that subscribe late miss earlier events, and events
     * emitted while nobody collects are lost. With collectors present, up to 10 events are
     * buffered before emit suspends.
     */
    private val _event = MutableSharedFlow<VideoDownloadService.DownloadTaskEvent>(
        extraBufferCapacity = 10
    )
    override val event: SharedFlow<VideoDownloadService.DownloadTaskEvent> = _event.asSharedFlow()
    /**
     * Stops a second forwarding job from starting when onServiceConnected runs again without a
     * disconnect in between, for example after bind is called from another activity.
     */
    private var isEventMonitoring = false
    private var eventJob: Job? = null

    /**
     * Starting the service, not only binding to it, keeps it running after clients unbind, until
     * stop is called.
     */
    override fun start(activity: FragmentActivity) {
        serviceScope.launch {
            Timber.v("start $activity -> startService")
            activity.startService(
                Intent(
                    activity,
                    VideoDownloadServiceImpl::class.java
                )
            )
        }
    }

    override fun bind(activity: FragmentActivity, onServiceConnected: (() -> Unit)?) {
        serviceScope.launch {
            Timber.v("bind $activity")

            // The previous connection (this or another activity's) is unbound only after the new
            // one is bound, so the bound-only service keeps a client and is not destroyed between.
            val previousActivity = bindActivity
            val previousConnection = connection

            connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    Timber.v("onServiceConnected")

                    // The cast assumes the binder comes from VideoDownloadServiceImpl in this
                    // process. Any other binder type throws a ClassCastException here.
                    val service = (binder as VideoDownloadServiceBinder).service

                    service.onReceive(AppEventReceiver.Event.Connected)

                    // The forwarding job runs on serviceScope, so it survives rebinding and is
                    // cancelled only in onServiceDisconnected.
                    if (!isEventMonitoring) {
                        // 外部へイベント通知
                        eventJob = service.event
                            .onEach { _event.emit(it) }
                            .launchIn(serviceScope)
                        isEventMonitoring = true
                    }

                    this@VideoDownloadServiceClientImpl.service = service

                    // Runs after the service field is set, so calls made from this callback reach
                    // the service.
                    onServiceConnected?.invoke()
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    Timber.v("onServiceDisconnected")
                    this@VideoDownloadServiceClientImpl.service = null
                    // Only the event forwarding job ends. It starts again on the next connection.
                    eventJob?.cancel()
                    eventJob = null
                    isEventMonitoring = false
                }
            }

            // BIND_AUTO_CREATE creates the service if it is not running. The connection passed
            // here is the object assigned just above.
            activity.bindService(
                Intent(
                    activity,
                    VideoDownloadServiceImpl::class.java
                ),
                connection!!,
                Context.BIND_AUTO_CREATE
            )

            bindActivity = activity
            // For example, with activity A bound, bind(B) first binds B's new connection and then
            // unbinds A's old connection through A.
            previousConnection?.let { previousActivity?.unbindService(it) }
        }
    }

    override fun stop() {
        serviceScope.launch {
            Timber.v("stop")
            // If bind has never run, stop does nothing, even when start was called.
            bindActivity?.let {
                Timber.v("stopService $it")
                // Unbinding comes first because Android does not destroy a service that still has
                // bindings made with BIND_AUTO_CREATE, even after stopService.
                unbind(it)
                it.stopService(
                    Intent(
                        it,
                        VideoDownloadServiceImpl::class.java
                    )
                )
            }
        }
    }

    /**
     * This unbinds only while a connection is held. Clearing it makes a repeated call do nothing.
     */
    private fun unbind(activity: Activity) {
        Timber.v("unbind $activity")
        connection?.let {
            activity.unbindService(it)
            connection = null
        }
        service = null
    }

    override fun enqueue(request: VideoDownloadRequest) {
        serviceScope.launch {
            Timber.v("enqueue: $request")
            // A request made before the connection arrives is silently dropped.
            val service = service ?: return@launch

            // A null episode title is sent as an empty string. If checkAvailability returns null,
            // no flow is collected and nothing happens.
            service.checkAvailability(
                request.metaId,
                request.episodeTitle ?: ""
            )?.collect {
                Timber.v("チェック結果 $it")
                when (it) {
                    is VideoDownloadCheckResult.Success -> {
                        // return@collect skips only this result, and collection of the flow goes
                        // on.
                        val activity = bindActivity ?: return@collect
                        val message = it.getMessageToConfirmUser(ResourceResolver(activity))
                        // The direct enqueue reads the service field again instead of the local
                        // copy. If the service disconnected during the check, the request is
                        // dropped.
                        if (message != null) {
                            // ユーザへ確認ダイアログ
                            showConfirmDialogAfterCheck(request, message)
                        } else {
                            // ユーザ確認なしでダウンロード開始
                            this@VideoDownloadServiceClientImpl.service?.enqueue(request)
                        }

                    }
                    is VideoDownloadCheckResult.Failed -> {
                        // エラーメッセージをダイアログで表示
                        val activity = bindActivity ?: return@collect
                        showErrorMessageDialog(it.getErrorMessage(ResourceResolver(activity)))
                    }
                }
            }
        }
    }

    private fun showConfirmDialogAfterCheck(request: VideoDownloadRequest, message: String) {
        // Launched on the activity's lifecycleScope, so the dialog is shown on the main thread and
        // is not shown if the activity is destroyed first. The positive button looks up the
        // service when it is clicked.
        bindActivity?.let { activity ->
            activity.lifecycleScope.launch {
                SelectableDialog.DialogBuilder(activity)
                    .setMessage(message)
                    .setPositiveButton(activity.getString(R.string.ask_download_confirm_positive_button)) {
                        // ダウンロード開始
                        this@VideoDownloadServiceClientImpl.service?.enqueue(request)
                    }
                    .setNegativeButton(activity.getString(R.string.ask_download_confirm_negative_button))
                    .build()
                    .show(
                        activity.supportFragmentManager,
                        SelectableDialog::class.simpleName
                    )
            }
        }
    }

    /**
     * Only a message is set, with no buttons, so this dialog just informs the user.
     */
    private fun showErrorMessageDialog(errorMessage: String) {
        bindActivity?.let { activity ->
            activity.lifecycleScope.launch {
                SelectableDialog.DialogBuilder(activity)
                    .setMessage(errorMessage)
                    .build()
                    .show(
                        activity.supportFragmentManager,
                        SelectableDialog::class.simpleName
                    )
            }
        }
    }

    /**
     * This call and the ones below forward to the service only when one is connected. The null
     * check runs inside the launched block, so it sees the connection state when the block runs,
     * not when the call was made.
     */
    override fun remove(metaIds: List<Int>) {
        serviceScope.launch {
            Timber.v("remove: $metaIds")
            service?.remove(metaIds)
        }
    }

    override fun removeAll() {
        serviceScope.launch {
            Timber.v("removeAll")
            service?.removeAll()
        }
    }

    override fun removeAll(profileId: Int) {
        serviceScope.launch {
            Timber.v("removeAll: $profileId")
            service?.removeAll(profileId)
        }
    }

    override fun forceUpdateSessions() {
        serviceScope.launch {
            Timber.v("forceUpdateSessions")
            service?.forceUpdateSessions()
        }
    }

    override fun onReceive(event: AppEventReceiver.Event) {
        serviceScope.launch {
            Timber.v("onReceive: $event")
            service?.onReceive(event)
        }
    }
}
