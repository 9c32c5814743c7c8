/*
 * Hosts the episode screen: it inflates a data-bound layout and starts a navigation graph with the
 * launching intent's extras. It keeps the system bars and the requested orientation in step with
 * ScreenManager's full-screen and orientation flows. Download service events are collected in
 * lifecycleScope and either update the bound snackbar state or post a notification. A headset
 * receiver and window focus changes forward events to the view model's channel. The orientation
 * listener runs only between onResume and onPause, and the Cast manager only between onStart and
 * onStop.
 */
package jp.jalmebex.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.R
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.databinding.ActivityEpisodeBinding
import jp.jalmebex.downloadsnackbar.DownloadSnackbarState
import jp.jalmebex.episode.EpisodeActivityViewModel
import jp.jalmebex.notification.JalmebexNotificationManager
import jp.jalmebex.screenmanager.ScreenManager
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.videodownloadmanager.VideoDownloadService
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class EpisodeActivity : Hilt_EpisodeActivity() {

    private val viewModel: EpisodeActivityViewModel by viewModels()

    lateinit var binding: ActivityEpisodeBinding

    @Inject
    lateinit var chromeCastManager: ChromeCastManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var downloadServiceClient: VideoDownloadServiceClient

    @Inject
    lateinit var notificationManager: JalmebexNotificationManager

    @Inject
    lateinit var screenManager: ScreenManager

    private val headsetBroadcastReceiver = HeadsetBroadcastReceiver()

    /**
     * Lazy, so it is first built in onResume, after Hilt has filled screenManager; an eager
     * initializer would run at construction and touch an unset lateinit.
     */
    private val orientationEventListener by lazy {
        screenManager.createOrientationEventListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (deviceService.isProdRelease) {
            // prod時のみFLAG_SECUREする
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Starts with the same orientation as the activity beneath it in the stack, until
        // updateOrientation requests another.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND

        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.episode_fragment_container_view) as NavHostFragment
        val navController = navHostFragment.navController
        // The intent's extras become the arguments of the graph's start destination.
        navController.setGraph(R.navigation.nav_episode, intent.extras)

        // Seeds ScreenManager with the real current orientation before any flow below is
        // collected.
        screenManager.changedOrientation(resources.configuration.orientation)

        // Drives window chrome from the same flow whose second collector further down writes
        // binding.isFullScreen; both stop with lifecycleScope.
        screenManager.isFullScreenAsFlow.onEach {
            updateFullScreen(it)
        }.launchIn(lifecycleScope)

        screenManager.orientationEvent.onEach {
            Timber.d("orientationEvent :$it")
            // Null orientation events are logged and then skipped.
            updateOrientation(it ?: return@onEach)
        }.launchIn(lifecycleScope)

        // In full screen, back does not leave the screen; it asks ScreenManager to request an
        // orientation change if the screen is portrait. Outside full screen, back finishes the
        // activity.
        onBackPressedDispatcher.addCallback(this, true) {
            if (screenManager.isFullScreen()) {
                lifecycleScope.launch {
                    screenManager.sendOrientationRequestIfPortrait()
                }
            } else {
                finish()
            }
        }

        lifecycleScope.launch {
            // The profile is read once, so every snackbar state built below carries this id even
            // if the current profile changes later.
            val profileId = preferenceRepository.getCurrentProfile().first()
            // collectLatest cancels the handling of a previous event when a new one arrives.
            downloadServiceClient.event.collectLatest { event ->
                when (event) {
                    is VideoDownloadService.DownloadTaskEvent.TasksStateChanged -> {
                        val downloadSnackbarState =
                            DownloadSnackbarState(profileId, event.downloadVideos)
                        binding.downloadSnackbarState = downloadSnackbarState
                    }
                    is VideoDownloadService.DownloadTaskEvent.TaskCompleted -> {
                        val text: String = getString(R.string.notification_download_text)
                        // The episode name is the only format argument, and the metaId becomes the
                        // notification title.
                        val message = String.format(text, event.episodeName)
                        val contentTitle = event.metaId
                        val notificationChannelId = getString(R.string.notification_download_channel_id_v2)
                        val channelName = getString(R.string.notification_download_channel_name)
                        notificationManager.notify(
                            message,
                            contentTitle,
                            notificationChannelId,
                            channelName
                        )
                    }
                    is VideoDownloadService.DownloadTaskEvent.TaskError -> {
                        val text: String = getString(R.string.notification_download_error_text)
                        val message = String.format(text, event.episodeName)
                        val contentTitle = event.metaId
                        val notificationChannelId = getString(R.string.notification_download_channel_id_v2)
                        val channelName = getString(R.string.notification_download_channel_name)
                        notificationManager.notify(
                            message,
                            contentTitle,
                            notificationChannelId,
                            channelName
                        )
                    }
                }
            }
        }

        // DataBinding.SetContentView()の後に登録する必要あり
        lifecycleScope.launch {
            screenManager.isFullScreenAsFlow
                .collectLatest { binding.isFullScreen = it }
        }

        val filter = IntentFilter(AudioManager.ACTION_HEADSET_PLUG)
        // Registered once per creation and paired with the unregister in onDestroy.
        registerReceiver(headsetBroadcastReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(headsetBroadcastReceiver)
    }

    private fun updateOrientation(orientation: Int) {
        // While locked to sensor landscape, a value of -1 (SCREEN_ORIENTATION_UNSPECIFIED) is
        // ignored, so the lock stays in place. For example, requested SENSOR_LANDSCAPE with
        // incoming -1 returns here unchanged. Any other value is assigned only when it differs,
        // which avoids repeated identical requests.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && orientation == -1) return
        if (requestedOrientation != orientation) requestedOrientation = orientation
    }

    private fun updateFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            hideSystemUI()
        } else {
            showSystemUI()
        }
    }

    /**
     * フルスクリーン用
     */
    private fun hideSystemUI() {
        // API 30 and up hides the bars through the insets controller, and a swipe shows them only
        // transiently. Older versions use the fullscreen window flag plus sticky immersive
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            window.insetsController
                ?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun showSystemUI() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
            // From M to Q, clearing full screen also sets a light status bar. Below M that flag is
            // not available, so visibility is reset to 0.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            else -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.decorView.systemUiVisibility = 0
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The download service is bound on every start. The Cast manager is started and stopped
        // with the activity's visible lifetime.
        downloadServiceClient.bind(this)
        chromeCastManager.start()
    }

    override fun onStop() {
        super.onStop()
        chromeCastManager.stop()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the current full-screen state on every resume instead of relying only on flow
        // emissions.
        updateFullScreen(screenManager.isFullScreen())
        // The listener is enabled only while resumed; onPause disables it.
        orientationEventListener.enable()
    }

    override fun onPause() {
        super.onPause()
        orientationEventListener.disable()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // trySend does not suspend, and its result is ignored, so the event is dropped if the
        // channel cannot accept it.
        viewModel.channel.trySend(EpisodeActivityViewModel.Event.WindowFocsChanged(hasFocus))
    }

    /**
     * Inner so that it can reach the activity's viewModel.
     */
    private inner class HeadsetBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                when (action) {
                    AudioManager.ACTION_HEADSET_PLUG -> {
                        // A headset-plug state of 0 means unplugged. The default of -1 means a
                        // missing extra never counts as a disconnect.
                        if (getIntExtra("state", -1) == 0) {
                            viewModel.channel.trySend(EpisodeActivityViewModel.Event.HeadsetDisconnectedEvent)
                        }
                    }
                }
            }
        }
    }
}
