package jp.jalmebex.episode

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.DefaultDialog
import jp.jalmebex.android.Tab
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.java.MetaType
import jp.jalmebex.model.meta_reviews.DefaultSort
import jp.jalmebex.videodownloadmanager.DownloadErrorMessage
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EpisodeFragment : Hilt_EpisodeFragment(), EpisodeToolbarCallback,
    EpisodeNextCallback,
    SkipPositionButton.OnClickListener, SkipNextButton.OnClickListener {

    /**
     * 番組とエピソードのMetaが集約されたList
     */
    private val episodeConcatAdapter = ConcatAdapter()
    /**
     * Separate adapters let the lists keep their contents while other tabs are shown.
     */
    private val seriesConcatAdapter = ConcatAdapter()
    private val recommendConcatAdapter = ConcatAdapter()

    /**
     * ダウンロードエラーの表示ダイアログ
     */
    private fun showDownloadErrorDialog(
        request: VideoDownloadRequest,
        message: DownloadErrorMessage,
    ) = DefaultDialog.Builder(this)
        .setMessage(message.get())
        .setPositiveButton(getString(R.string.ask_download_error_retry_button)) {
            // Retry enqueues the same request again.
            enqueue(request)
        }
        .setNegativeButton(getString(R.string.ask_download_error_delete_button)) {
            // Delete removes the download by metaId only.
            downloadServiceClient.remove(listOf(request.metaId))
        }
        .setNeutralButton(getString(R.string.ask_download_error_negative_button))
        .build()
        .show(childFragmentManager, DefaultDialog::class.simpleName)

    /**
     * ログイン誘導ダイアログ
     * @param messageResId 表示したいメッセージstringリソースID
     */
    private fun showToLoginDialog(
        messageResId: Int,
        metaId: Int? = null,
    ) = DefaultDialog.Builder(this)
        .setMessage(getString(messageResId))
        .setPositiveButton(getString(R.string.ask_to_login_positive)) {
            // metaId may be null; the current resumeTime is passed along either way.
            episodeRouter.toLogin(metaId, resumeTime)
        }
        .setNegativeButton(getString(R.string.ask_cancel_default))
        .build()
        .show(childFragmentManager, DefaultDialog::class.simpleName)


    /**
     * TabLayoutのタブ選択時の処理を設定
     */
    private fun setupTabLayout() {
        binding.episodeTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tag that is not a Tab becomes null, which hides the sort header and clears the
                // list.
                val selectedTab = tab.tag as? Tab
                viewModel.updateTab(selectedTab, tab.position)

                binding.episodeListHeaderLayout.visibility =
                    when (selectedTab) {
                        is Tab.Episode -> View.VISIBLE
                        is Tab.Series -> View.GONE
                        is Tab.Recommend -> View.GONE
                        null -> View.GONE
                    }
                // Each tab shows its own adapter; a tab without a Tab tag clears the list.
                binding.episodeChildRecyclerView.adapter = when (selectedTab) {
                    is Tab.Episode -> episodeConcatAdapter
                    is Tab.Series -> seriesConcatAdapter
                    is Tab.Recommend -> recommendConcatAdapter
                    null -> null
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * エピソード並び替え
     */
    private fun clickEpisodeSort(sortOrder: String) {
        // Tied to the view lifecycle, so a pending send is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(EpisodeViewModel.Action.GetEpisodes(sortOrder))
        }
    }

    internal fun clickSeries(metaId: Int, type: MetaType) {
        when (type) {
            MetaType.Episode -> this.clickEpisodeItem(metaId = metaId)
            // Series and Season both open the program screen; other types are ignored.
            MetaType.Series, MetaType.Season -> episodeRouter.toProgramFragment(programMetaId = metaId)
            else -> {}
        }

    }

    override fun clickPlaylist() {}

    /**
     * 並び替えヘッダーの表示
     */
    private fun updateSortHeader(sortButton: TextView, sort: DefaultSort) {
        // Only ascending or descending sets an icon; otherwise the previous drawable is left as it
        // was.
        if (sort.isAsc() || sort.isDesc()) {
            sortButton.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    sortButton.context,
                    if (sort.isAsc()) jp.jalmebex.android.R.drawable.ic_sort_asc else jp.jalmebex.android.R.drawable.ic_sort_desc
                ),
                null,
                null,
                null
            )
            // Each click sends the toggled order, so clicks alternate between ascending and
            // descending.
            sortButton.setOnClickListener { clickEpisodeSort(sort.changedSort().name) }
        } else {
            // 何も並び替えない状態
            sortButton.setOnClickListener { clickEpisodeSort(DefaultSort.END.name) }
        }
    }
    
    /**
     * requireContext throws if first read while the fragment is not attached.
     */
    private val audioManager: AudioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    
    // オーディオフォーカスを失ったら再生を一時停止する
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Transient and permanent loss both pause; regaining focus does not resume, so the
            // user must press play again.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> playerViewModel.playerPause()
            AudioManager.AUDIOFOCUS_LOSS -> playerViewModel.playerPause()
            else -> {
                // AUDIOFOCUS_GAIN or AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
            }
        }
    }
    private var focusRequest: AudioFocusRequest? = null

    private fun requestAudioFocus() {
        // AudioFocusRequest exists only from Android O; older versions use the deprecated
        // stream-based call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
                setAudioAttributes(AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    build()
                })
                // A delayed grant arrives later through afChangeListener, whose gain branch does
                // nothing, so playback does not start or resume from it.
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(afChangeListener)
            }.build()
            audioManager.requestAudioFocus(afRequest)
            // Kept so abandonAudioFocusRequest can pass back the same request object; on older
            // versions the listener identifies the request instead.
            focusRequest = afRequest
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                afChangeListener,
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    private fun abandonAudioFocusRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
                // Cleared so a second abandon call does nothing.
                focusRequest = null

            }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(afChangeListener)
        }
    }

    private fun changeKeepScreen(play: Boolean) {
        // Does nothing while detached from an activity.
        activity?.apply {
            if (play) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Read each time from the current full-screen state.
     */
    private val orientation: String
        get() = if (screenManager.isFullScreen()) {
            "horizontal"
        } else {
            "vertical"
        }



    companion object


}
