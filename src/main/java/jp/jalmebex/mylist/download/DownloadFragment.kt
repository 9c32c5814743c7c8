/*
 * Shows the download list in a RecyclerView and relays the user's actions to DownloadViewModel
 * through its dispatchAction channel and its download and sendDownloadError calls. onViewCreated
 * binds the layout, builds the adapter and starts three collectors on the view lifecycle scope:
 * view-model events, view-model state and download service events. It then sends Init. View-model
 * events become navigation through MyListRouter or confirmation dialogs, whose buttons call
 * VideoDownloadServiceClient directly to enqueue or remove downloads. Three idle timers start in
 * onResume and stop in onPause, and each one sends an analytics event once its idle time has
 * passed.
 */
package jp.jalmebex.mylist.download

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.DefaultDialog
import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.android.dataBinding
import jp.jalmebex.cast.setup
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumParamsValue
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.download.DownloadTerm
import jp.jalmebex.model.download.VideoDownloadStatus
import jp.jalmebex.mylist.MyListErrorController
import jp.jalmebex.mylist.MyListRouter
import jp.jalmebex.mylist.R
import jp.jalmebex.mylist.databinding.MylistDownloadFragmentBinding
import jp.jalmebex.videodownloadmanager.DownloadErrorMessage
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import jp.jalmebex.videodownloadmanager.VideoDownloadService.DownloadTaskEvent
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
internal class DownloadFragment : Hilt_DownloadFragment(R.layout.mylist_download_fragment), MyListErrorController {
    private val viewModel: DownloadViewModel by viewModels()
    private val binding: MylistDownloadFragmentBinding by dataBinding()

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var router: MyListRouter

    /**
     * Assigned only in setupRecyclerview. The state collector calls submitList on it, so it must
     * be set before that collector runs.
     */
    private lateinit var adapter: DownloadAdapter

    @Inject
    lateinit var downloadServiceClient: VideoDownloadServiceClient

    /**
     * Each timer is paired with one idle-time variable (primary, secondary, third) and one
     * DO_NOTHING_X_SEC event. The timers run only between onResume and onPause.
     */
    private val trackEventTimer1: LeanplumEventTimer = LeanplumEventTimer()
    private val trackEventTimer2: LeanplumEventTimer = LeanplumEventTimer()
    private val trackEventTimer3: LeanplumEventTimer = LeanplumEventTimer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment to the data-binding layout as its controller.
        binding.controller = this

        binding.layoutCastButton.mediaRouteButton.setup(
            requireContext(),
            R.color.white,
        )

        // Runs before the collectors below. The state collector uses the lateinit adapter, and
        // reading it unassigned would throw.
        setupRecyclerview()

        // collectLatest cancels the previous collector block when a new event arrives. handleEvent
        // does not suspend, so each event is still handled in full.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collectLatest {
                handleEvent(it)
            }
        }

        // mapLatest is used only for its side effects. Each state is pushed into the binding and
        // its items into the adapter. launchIn ties collection to the view, so it stops when the
        // view is destroyed.
        viewModel.state.mapLatest {
            Timber.v("$it")
            binding.state = it
            adapter.submitList(it.items)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        downloadServiceClient.event.onEach {
            handleDownloadTaskEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Init is sent after the three collectors are launched, so whatever Init produces already
        // has subscribers.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(DownloadViewModel.Action.Init)
        }
    }

    /**
     * Only forwards the click. Any navigation comes back later as a ToLogin event, which
     * handleEvent turns into router.toLoginActivity.
     */
    override fun clickLogin() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(DownloadViewModel.Action.ClickLogin)
        }
    }

    @VisibleForTesting
    internal fun handleEvent(event: DownloadViewModel.Event) {
        // Each event type maps to exactly one router call or dialog. Dialogs are shown in
        // childFragmentManager, so they belong to this fragment.
        when (event) {
            is DownloadViewModel.Event.ToEpisode -> router.toEpisodeActivity(event.metaId)
            DownloadViewModel.Event.ToLogin -> router.toLoginActivity("download")
            is DownloadViewModel.Event.ShowDownloadStartConfirmDialog -> showDownloadStartDialog(event.request, event.downloadBitrate)
            is DownloadViewModel.Event.ShowDownloadCancelConfirmDialog -> showDownloadCancelDialog(event.metaId)
            is DownloadViewModel.Event.ShowDownloadDeleteConfirmDialog -> showDownloadDeleteDialog(event.metaId)
            is DownloadViewModel.Event.ShowDownloadErrorDialog -> showDownloadErrorDialog(event.request, event.errorMessage)
        }
    }

    /**
     * Restarted on every resume, so the idle count begins again each time the screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        startLeanplumTimerEvent()
    }

    override fun onPause() {
        super.onPause()
        stopLeanplumTimerEvent()
    }

    /**
     * Only TasksStateChanged is acted on, and every other service event is ignored. An empty task
     * list triggers a full RefreshAllVideos. A non-empty one sends just those videos as
     * UpdateVideo.
     */
    @VisibleForTesting
    internal suspend fun handleDownloadTaskEvent(event: DownloadTaskEvent) {
        if (event is DownloadTaskEvent.TasksStateChanged) {
            if (event.downloadVideos.getAll().isEmpty()) {
                viewModel.dispatchAction.send(DownloadViewModel.Action.RefreshAllVideos)
            } else {
                viewModel.dispatchAction.send(DownloadViewModel.Action.UpdateVideo(event.downloadVideos.getAll()))
            }
        }
    }

    /**
     * A row tap first sends a content-open analytics event with the row position as grid X, then
     * runs the expiry check with isButtonClick false. The download button skips analytics and
     * passes true.
     */
    private fun setupRecyclerview() {
        adapter = DownloadAdapter(
            onItemClick = { item, position ->
                // リプラムイベント送信　（コンテンツ開く）
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.MyList(
                        LeanplumParamsProvider.ContentOpenParams(
                            targetMetaId = item.metaId,
                            referrerShelfName = LeanplumParamsValue.ReferrerShelfName.DOWNLOAD.label,
                            referrerGridX = position,
                            parentMetaId = item.parentMetaId,
                            enableDownload = true
                        )
                    )
                )
                this.checkDownloadSessionExpired(item, false)
            },
            onDownloadButtonClick = { item ->
                this.checkDownloadSessionExpired(item, true)
            },
        )
        // Turning off change animations stops rows from flashing when submitList replaces items
        // that only changed state.
        binding.downloadRecyclerview.adapter = adapter
        (binding.downloadRecyclerview.itemAnimator as DefaultItemAnimator)
            .supportsChangeAnimations = false
    }

    /**
     * Only COMPLETE items are checked for expiry, and any other state goes straight to
     * viewModel.download. For example, a COMPLETE item whose LicenseTerm reports isExpire() true
     * is copied with state LICENSE_EXPIRED. That copy is sent as an error and the sessions are
     * refreshed, and download is not called. The copy leaves the list item itself unchanged.
     */
    private fun checkDownloadSessionExpired(item: DownloadContent, isButtonClick: Boolean) {
        // サービスステータスがコンプリートの時
        if (item.downloadVideo.state == VideoDownloadStatus.COMPLETE) {
            // ライセンス情報に合わせて判定
            when (item.downloadVideo.term) {
                is DownloadTerm.VideoTerm -> {
                    // 非再生時間切れの場合
                    if (item.downloadVideo.term.isExpire()) {
                        // 再生期限切れの状態にしたコピーを作成
                        val content = item.copy(
                            downloadVideo = item.downloadVideo.copy(
                                state = VideoDownloadStatus.EXPIRED
                            )
                        )
                        // 期限切れエラーを画面に表示
                        viewModel.sendDownloadError(content)
                        // セッション情報を更新
                        downloadServiceClient.forceUpdateSessions()
                    } else {
                        // VideoTerm that has not expired: handled like any other download request.
                        viewModel.download(item.downloadRequest, isButtonClick)
                    }
                }
                is DownloadTerm.LicenseTerm -> {
                    // 免許期限切れの場合
                    if (item.downloadVideo.term.isExpire()) {
                        // 免許期限切れの状態にしたコピーを作成
                        val content = item.copy(
                            downloadVideo = item.downloadVideo.copy(
                                state = VideoDownloadStatus.LICENSE_EXPIRED
                            )
                        )
                        // 免許期限切れエラーを画面に表示
                        viewModel.sendDownloadError(content)
                        // セッション情報を更新
                        downloadServiceClient.forceUpdateSessions()
                    } else {
                        viewModel.download(item.downloadRequest, isButtonClick)
                    }
                }
                else -> viewModel.download(item.downloadRequest, isButtonClick)
            }
        } else {
            viewModel.download(item.downloadRequest, isButtonClick)
        }
    }

    /**
     * The title is the episode title and the message is the start prompt formatted with the
     * bitrate text. Only the positive button enqueues the request.
     */
    private fun showDownloadStartDialog(request: VideoDownloadRequest, downloadBitrate: String) {
        DefaultDialog.Builder(this)
            .setTitle(request.episodeTitle.toString())
            .setMessage(
                String.format(
                    getString(R.string.ask_download_start_rendition),
                    downloadBitrate
                )
            )
            .setPositiveButton(
                getString(R.string.ask_download_start_positive_button)
            ) {
                this.enqueue(request)
            }
            .setNegativeButton(getString(R.string.ask_download_start_negative_button))
            .build().show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    /**
     * Runs the service enqueue in a coroutine tied to the view lifecycle, so it does not outlive
     * the view.
     */
    private fun enqueue(request: VideoDownloadRequest) {
        viewLifecycleOwner.lifecycleScope.launch {
            downloadServiceClient.enqueue(request)
        }
    }

    /**
     * The cancel and delete dialogs make the same call: they remove the single metaId wrapped in a
     * one-element list.
     */
    private fun showDownloadCancelDialog(metaId: Int) {
        DefaultDialog.Builder(this)
            .setMessage(getString(R.string.ask_download_cancel))
            .setPositiveButton(getString(R.string.ask_download_cancel_positive_button)) {
                downloadServiceClient.remove(listOf(metaId))
            }
            .setNegativeButton(getString(R.string.ask_download_cancel_negative_button))
            .build().show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    /**
     * Same removal as cancel, but with delete wording. Its fragment tag is DefaultDialog's simple
     * name, where the other dialogs use SelectableDialog's.
     */
    private fun showDownloadDeleteDialog(metaId: Int) {
        DefaultDialog.Builder(this)
            .setMessage(getString(R.string.ask_download_delete))
            .setPositiveButton(getString(R.string.ask_download_delete_positive_button)) {
                downloadServiceClient.remove(listOf(metaId))
            }
            .setNegativeButton(getString(R.string.ask_download_delete_negative_button))
            .build().show(childFragmentManager, DefaultDialog::class.simpleName)
    }

    /**
     * Three choices. Retry enqueues the same request again, delete removes it by its metaId, and
     * the neutral button attaches no action.
     */
    private fun showDownloadErrorDialog(request: VideoDownloadRequest, message: DownloadErrorMessage) {
        DefaultDialog.Builder(this)
            .setMessage(message.get())
            .setPositiveButton(getString(R.string.ask_download_error_retry_button)) {
                this.enqueue(request)
            }
            .setNegativeButton(getString(R.string.ask_download_error_delete_button)) {
                downloadServiceClient.remove(listOf(request.metaId))
            }
            .setNeutralButton(getString(R.string.ask_download_error_negative_button))
            .build().show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    /**
     * Each idle time is a Float. toLong truncates it for the timer, while the tracked parameter
     * keeps the full value. For example, 10.5 starts a 10 timer but reports 10.5.
     */
    private fun startLeanplumTimerEvent() {
        trackEventTimer1.start(leanplumManager.variables.primaryIdleTime.toLong(), getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_1, leanplumManager.variables.primaryIdleTime))
        trackEventTimer2.start(leanplumManager.variables.secondaryIdleTime.toLong(), getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_2, leanplumManager.variables.secondaryIdleTime))
        trackEventTimer3.start(leanplumManager.variables.thirdIdleTime.toLong(), getIdleTimeEvent(LeanplumEvent.DO_NOTHING_X_SEC_3, leanplumManager.variables.thirdIdleTime))
    }

    /**
     * Stopping on pause means an idle event can only fire while the fragment is resumed.
     */
    private fun stopLeanplumTimerEvent() {
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * Returns a closure so the parameters are built and the event is tracked only when the timer
     * fires, not when it starts.
     */
    private fun getIdleTimeEvent(event: LeanplumEvent, idleTime: Float): () -> Unit {
        return {
            leanplumManager.trackEvent(
                event,
                LeanplumParamsProvider.Builder()
                    .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                    .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_MYLIST)
                    .setParam(LeanplumParamsKey.SUB_MENU, LEANPLUM_SUB_MENU_DOWNLOAD)
                    .build()
            )
        }
    }

    /**
     * Fixed menu labels sent as the TOP_MENU and SUB_MENU parameters of every idle event from this
     * screen.
     */
    companion object {
        private const val LEANPLUM_TOP_MENU_MYLIST = "マイリスト"
        private const val LEANPLUM_SUB_MENU_DOWNLOAD = "ダウンロード"
    }
}
