package jp.jalmebex.episode

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.jalmebex.android.DefaultDialog
import jp.jalmebex.android.FavoriteCustomToast
import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.android.Tab
import jp.jalmebex.episode.player.Action
import jp.jalmebex.episode.player.PlayStartType
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.java.ContentType
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumPaletteTransfer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EpisodeFragment : BaseFragment(), EpisodeToolbarCallback, EpisodeNextCallback,
    SkipPositionButton.OnClickListener, SkipNextButton.OnClickListener {

    companion object

    @Inject
    lateinit var leanplumManager: LeanplumManager

    private var toasts: ArrayList<FavoriteCustomToast>? = null

    /**
     * Returns the most recently added FavoriteCustomToast among the manager's fragments, or null
     * if there is none.
     */
    private fun getPrevToast(manager: FragmentManager): FavoriteCustomToast? {
        if (manager.fragments.isEmpty()) return null
        val toastList = ArrayList<Fragment>().also {
            for (fragment in manager.fragments) if (fragment is FavoriteCustomToast) it.add(fragment)
        }
        return if (toastList.isNotEmpty()) toastList[toastList.size - 1] as FavoriteCustomToast else null
    }

    /**
     * Toasts are queued so that only one is on screen at a time. The head of the list is always
     * the one showing, and later toasts wait until it is dismissed.
     */
    private fun stackToast(toast: FavoriteCustomToast) {
        activity?.apply {
            val manager = supportFragmentManager
            if (this@EpisodeFragment.toasts == null) this@EpisodeFragment.toasts = arrayListOf()
            this@EpisodeFragment.toasts?.apply {
                add(toast)
                // Only the first toast of an empty queue is shown at once. When others are added,
                // the dismiss listener shows them in turn.
                if (size == 1) toast.show(manager)
                val toastList = this
                // 閉じられたら、スタック中の次のトーストを表示する
                toast.setOnDismissListener(object : FavoriteCustomToast.OnDismissListener {
                    override fun onDismiss(dialog: Dialog?) {
                        toastList.apply {
                            // The dismissed toast is always the head, so removing index 0 keeps
                            // the order in which toasts were added.
                            removeAt(0)// 一番古いものを削除
                            if (isNotEmpty()) get(0).show(manager) // 次のやつを実行
                        }
                    }
                })
            }
        }
    }

    private fun createLeanplumTransfer(
        id: Int,
        type: GenreType
    ): LeanplumPaletteTransfer {
        val metaId = metaId
        val contentItem = (viewModel.state.value).content
        val isCinema = contentItem?.isCinema ?: false
        Timber.v(
            String.format(
                "createLeanplumTransfer: metaId=%s, id=%s, type=%s, name=%s, seasonTitle=%s, title=%s",
                metaId,
                id,
                type.name,
                contentItem?.name,
                contentItem?.seasonTitle,
                contentItem?.shortName
            )
        )
        
        return LeanplumPaletteTransfer(
            id,
            metaId,
            title = contentItem?.name,
            type = type,
            contentType = if (isCinema) ContentType.MOVIE else ContentType.EPISODE
        )
    }

    /**
     * 次の話へ遷移する
     */
    override fun clickNextEpisode(episodeMetaId: Int) {
        // The episode-end event is sent only when a next episode is known, but navigation to
        // episodeMetaId always happens.
        val nextEpisode = (viewModel.state.value).nextEpisode
        // 次の話へ遷移させる場合エピソード終了時点で送る
        nextEpisode?.apply {
            leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.EpisodeEnd(
                    LeanplumParamsProvider.ContentOpenParams(
                        id,
                        this@EpisodeFragment.metaId,
                        parentMetaId,
                        contentTitle = (viewModel.state.value).content?.name,
                        isDownloadable = isDownloadable
                    )
                )
            )
        }
        clickEpisodeItem(episodeMetaId, PlayStartType.DEFAULT)
    }

    override fun clickClose() {
        // Hides the next-episode screen and also stops its timer, so the timer cannot move on to
        // the next episode after closing.
        binding.setIsShowNextScreen(false)
        viewModel.stopNextEpisodeTimer()
    }

    override fun clickSkipPos(skipPosSec: Int?) {
        Timber.d("skipPosSec: $skipPosSec")
        skipPosSec?.let {
            // Seconds become milliseconds for the seek, so 90 gives 90000. A null position does
            // nothing.
            val ms = it * 1000L
            // The launch is tied to the view lifecycle, so the send is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                playerViewModel.dispatchAction.send(Action.Seek(ms))
            }
        }
    }

    override fun clickSkipNext() {
        Timber.d("click skip next")
        (viewModel.state.value).nextEpisode?.apply {
            leanplumManager.sendContentOpenEvent(
                ContentOpenEvent.Track.EpisodeEnd(
                    LeanplumParamsProvider.ContentOpenParams(
                        id,
                        this@EpisodeFragment.metaId,
                        parentMetaId,
                        contentTitle = (viewModel.state.value).content?.name,
                        isDownloadable = isDownloadable
                    )
                )
            )
            // Navigation happens only when a next episode exists, and playback starts with
            // PlayStartType.OPENING_END.
            clickEpisodeItem(id, PlayStartType.OPENING_END)
        }
    }

    private fun setupTabs(adapter: ConcatAdapter, tabs: List<Tab>) {
        val layout = binding.episodeTabLayout
        when (tabs.isEmpty()) {
            // With no tabs, the tab layout is hidden and the adapter goes straight onto the child
            // list.
            true -> {
                binding.setIsShowTabs(false)
                with(binding.episodeChildRecyclerView) {
                    this.adapter = adapter
                }
            }
            else -> {
                binding.setIsShowTabs(true)
                // Tabs are added only once. Repeated calls with a non-empty list just show the
                // existing tabs rather than adding them again.
                if (layout.tabCount > 0) return

                setupTabLayout()
                tabs.forEach { tab ->
                    layout.newTab()
                        .apply {
                            text = getString(tab.stringRes)
                            // The Tab is kept as the tag so a selected tab can be mapped back to
                            // its Tab.
                            tag = tab
                        }
                        .also { layout.addTab(it) }
                }
            }
        }
    }

    private fun showOfflineLicenseTermDialog(playConfirm: PlayConfirm.OfflinePlayConfirm, block: () -> Unit) {
        val context = context ?: return

        // The term shown is the shorter of this limit and the given seconds. For example, 3600 s
        // gives 900 s on a flavor containing "stg" (15 min) and 3600 s elsewhere (48 h = 172800
        // s).
        val DEFAULT_LIMIT =
            if (buildConfigResolver.getFlavor().contains("stg")) TimeUnit.MINUTES.toSeconds(15).toInt()
            else TimeUnit.HOURS.toSeconds(48).toInt()
        // When termSeconds is null, no dialog appears and block never runs.
        playConfirm.termSeconds?.let { seconds ->
            val termString =
                playConfirm.getTermString(context, DEFAULT_LIMIT.coerceAtMost(seconds))
            DefaultDialog.Builder(this@EpisodeFragment)
                .setMessage(getString(R.string.ask_offline_license_term, termString))
                .setPositiveButton(getString(android.R.string.ok), block)
                .setNegativeButton(getString(android.R.string.cancel))
                .build()
                .show(childFragmentManager, SelectableDialog::class.simpleName)
        }
    }

    private fun showAgeLimitDialog() {
        DefaultDialog.Builder(this@EpisodeFragment)
            .setTitle(getString(R.string.episode_age_limit_title))
            .setMessage(getString(R.string.episode_age_limit_message))
            .setNegativeButton(
                getString(R.string.ask_close_default)
            )
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    private fun showDownloadStartDialog(
        request: VideoDownloadRequest,
        metaId: Int,
        parentMetaId: Int?,
        episodeNumber: Int?,
        downloadBitrate: String?,
    ) {
        DefaultDialog.Builder(this@EpisodeFragment)
            .setTitle(request.episodeTitle.toString())
            .setMessage(
                getString(R.string.ask_download_start_rendition)
                    .format(downloadBitrate),
            )
            .setPositiveButton(
                getString(R.string.ask_download_start_positive_button),
            ) {
                // The download is queued before the event is tracked. Both happen only on the
                // positive button.
                enqueue(request)

                leanplumManager.trackEvent(
                    LeanplumEvent.DOWNLOAD_SOLO,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.META_ID, metaId)
                        .setParam(LeanplumParamsKey.PARENT_META_ID, parentMetaId)
                        .setParam(LeanplumParamsKey.EPISODE_NUMBER, episodeNumber ?: 0)
                        .build()
                )
            }
            .setNegativeButton(
                getString(R.string.ask_download_start_negative_button),
            )
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    private fun enqueue(request: VideoDownloadRequest) {
        viewLifecycleOwner.lifecycleScope.launch {
            downloadServiceClient.enqueue(request)
        }
    }

    private fun showDownloadCancelDialog(metaId: Int) {
        DefaultDialog.Builder(this@EpisodeFragment)
            .setMessage(getString(R.string.ask_download_cancel))
            .setPositiveButton(
                getString(R.string.ask_download_cancel_positive_button),
            ) {
                downloadServiceClient.remove(listOf(metaId))
            }
            .setNegativeButton(
                getString(R.string.ask_download_cancel_negative_button),
            )
            .build()
            .show(childFragmentManager, SelectableDialog::class.simpleName)
    }

    private fun showDownloadDeleteDialog(metaId: Int, isPlaying: Boolean) {
        // The message differs when the episode being deleted is the one currently playing.
        val stringId = when (isPlaying) {
            true -> R.string.ask_download_delete_playing_now
            false -> R.string.ask_download_delete
        }

        DefaultDialog.Builder(this)
            .setMessage(getString(stringId))
            .setPositiveButton(
                getString(R.string.ask_download_delete_positive_button),
            ) {
                downloadServiceClient.remove(listOf(metaId))
            }
            .setNegativeButton(
                getString(R.string.ask_download_delete_negative_button),
            )
            .build()
            .show(childFragmentManager, DefaultDialog::class.simpleName)
    }
}
