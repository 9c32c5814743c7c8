package jp.jalmebex.episode

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.EpisodeAdapterGroup
import jp.jalmebex.android.FavoriteCustomToast
import jp.jalmebex.android.FragmentDataBinding
import jp.jalmebex.android.LoadMoreFooterListAdapter
import jp.jalmebex.android.SeriesListAdapter
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.episode.databinding.EpisodeFragmentBinding
import jp.jalmebex.episode.player.CustomSubtitleController
import jp.jalmebex.episode.player.PlayerJobServiceClient
import jp.jalmebex.episode.player.SkipNextButton
import jp.jalmebex.episode.player.SkipPositionButton
import jp.jalmebex.episode.player.VideoPlayerServiceClient
import jp.jalmebex.episode.player.VideoPlayerViewModel
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.screenmanager.ScreenManager
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient
import javax.inject.Inject

@AndroidEntryPoint
class EpisodeFragment : Hilt_EpisodeFragment(R.layout.episode_fragment),
    EpisodeToolbarCallback, EpisodeNextCallback, SkipPositionButton.OnClickListener, SkipNextButton.OnClickListener {

    companion object {
        private const val VERTICAL = "vertical"
        private const val HORIZONTAL = "horizontal"
    }

    @Inject lateinit var screenManager: ScreenManager
    @Inject lateinit var chromeCastManager: ChromeCastManager
    @Inject lateinit var episodeRouter: EpisodeRouter
    @Inject lateinit var playerJobServiceClient: PlayerJobServiceClient
    @Inject lateinit var videoPlayerServiceClient: VideoPlayerServiceClient
    @Inject lateinit var downloadServiceClient: VideoDownloadServiceClient
    @Inject lateinit var leanplumManager: LeanplumManager
    @Inject lateinit var deviceService: DeviceService
    @Inject lateinit var buildConfigResolver: BuildConfigResolver

    private val binding: EpisodeFragmentBinding by FragmentDataBinding.dataBinding(this)
    internal val viewModel by viewModels<EpisodeViewModel>()
    internal val playerViewModel by viewModels<VideoPlayerViewModel>()
    private val activityViewModel by activityViewModels<EpisodeActivityViewModel>()

    /**
     * Falls back to 0 when no arguments are set; being lazy, the value is read once and later
     * argument changes are ignored.
     */
    internal val metaId: Int by lazy { arguments?.getInt("meta_id") ?: 0 }
    /**
     * -1 stands for no resume position, whether the arguments or just this key are missing.
     */
    internal val resumeTime: Long by lazy {
        arguments?.getLong("resume_time", -1L) ?: -1L
    }
    /**
     * Defaults to false when the arguments or the key are missing.
     */
    private val isConfirmationVideo by lazy {
        arguments?.getBoolean("is_confirmation_video", false) ?: false
    }

    private lateinit var subtitleController: CustomSubtitleController
    private lateinit var toasts: ArrayList<FavoriteCustomToast>
    private val videoBeaconTimer = LeanplumEventTimer()

    private val seriesFooterAdapter: LoadMoreFooterListAdapter by lazy {
        LoadMoreFooterListAdapter(listener = SeriesFooterAdapterListener(this))
    }
    private val seriesAdapter: SeriesListAdapter by lazy {
        // The item description is hidden here; recommendAdapter does the same.
        SeriesListAdapter(SeriesAdapterListener(this)).apply { setDescriptionVisible(false) }
    }

    private val recommendFooterAdapter: LoadMoreFooterListAdapter by lazy {
        LoadMoreFooterListAdapter(listener = RecommendFooterAdapterListener(this))
    }
    private val recommendAdapter: SeriesListAdapter by lazy {
        SeriesListAdapter(RecommendAdapterListener(this)).apply { setDescriptionVisible(false) }
    }
    private val episodeGroupMap: MutableMap<String, EpisodeAdapterGroup> = mutableMapOf()

    /**
     * Starts with no child adapters, unlike the series and recommend adapters below.
     */
    private val episodeConcatAdapter: ConcatAdapter = ConcatAdapter()
    /**
     * Building this at construction forces the lazy seriesAdapter and seriesFooterAdapter at once,
     * so they are created with the fragment rather than on first use.
     */
    private val seriesConcatAdapter: ConcatAdapter = ConcatAdapter(
        seriesAdapter, seriesFooterAdapter
    )
    /**
     * As with the series list, recommendAdapter and recommendFooterAdapter are created at
     * construction despite being lazy.
     */
    private val recommendConcatAdapter = ConcatAdapter(
        recommendAdapter, recommendFooterAdapter
    )

    private val proposalAdapter: EpisodeProposalAdapter by lazy {
        EpisodeProposalAdapter(ProposalAdapterListener(this))
    }

    // Meta is requested again whatever the permission result is
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            sendGetMeta(metaId)
        }

    private var focusRequest: AudioFocusRequest? = null
    /**
     * First access must happen while the fragment is attached, since requireContext throws
     * otherwise.
     */
    private val audioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        handleAudioFocusChange(focusChange)
    }

    private var marginRatio = 0f
}
