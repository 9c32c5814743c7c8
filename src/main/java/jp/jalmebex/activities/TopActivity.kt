/*
 * Hosts the app's main tabs and routes incoming links into them. On a first creation, onCreate
 * forwards an outside link that arrives before a profile was chosen to the splash and finishes.
 * Otherwise it builds the pager and bottom navigation, registers the token-error receiver and
 * starts collectors for in-app messages, downloads, full-screen state, connection and the announce
 * badge. On a fresh start it also checks the token and posts the launch intent for routing.
 * onNewIntent rebuilds the pager when a my-list tab is named and routes the new link.
 * routeDeepLink picks the first matching link kind, then switches tab, starts another activity or
 * hands a flow result to a router object.
 */
package jp.jalmebex.activities

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.jalmebex.R
import jp.jalmebex.activities.adapter.TopViewPagerAdapter
import jp.jalmebex.activities.enum_.TopFragmentType
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.LocalBroadcastAction
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.android.BottomNavigationController
import jp.jalmebex.android.TopWindowValue
import jp.jalmebex.announce.TopAnnounceBadge
import jp.jalmebex.announcebadge.AnnounceBadgeRepository
import jp.jalmebex.broadcast.RefreshTokenErrorBroadcastReceiver
import jp.jalmebex.chromecastmanager.ChromeCastManager
import jp.jalmebex.connectionmanager.ConnectionManager
import jp.jalmebex.databinding.ActivityTopBinding
import jp.jalmebex.deeplinkmanager.DeepLinkManager
import jp.jalmebex.episode.player.PlayerJobServiceClient
import jp.jalmebex.extensions.toIntOr
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.isBetween
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.logtrackmanager.LogTrackManager
import jp.jalmebex.master.MasterRepository
import jp.jalmebex.model.master.Master
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.notification.JalmebexNotificationManager
import jp.jalmebex.parentfragments.HomeParentFragment
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.screenmanager.ScreenManager
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.videodownloadmanager.VideoDownloadServiceClient
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The main screen: a pager of the five tabs (my list, search, home, announce, account), each a
 * parent fragment hosting its own navigation graph, switched by the bottom navigation. It routes
 * the deep links it is started with, shows the announce badge and download notifications, and
 * tells its fragments about its window (TopWindowValue).
 */
@AndroidEntryPoint
class TopActivity : Hilt_TopActivity(), TopWindowValue, TopAnnounceBadge, BottomNavigationController {

    @Inject
    lateinit var downloadServiceClient: VideoDownloadServiceClient

    @Inject
    lateinit var playerJobServiceClient: PlayerJobServiceClient

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var announceBadgeRepository: AnnounceBadgeRepository

    @Inject
    lateinit var masterRepository: MasterRepository

    @Inject
    lateinit var tokenUseCase: TokenUseCase

    @Inject
    lateinit var logTrackManager: LogTrackManager

    @Inject
    lateinit var screenManager: ScreenManager

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var resourceResolver: ResourceResolver

    @Inject
    lateinit var chromeCastManager: ChromeCastManager

    @Inject
    lateinit var leanplumManger: LeanplumManager

    @Inject
    lateinit var notificationManager: JalmebexNotificationManager

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    /**
     * Kept in the top-level binding of this package (MigrationActivity.kt).
     */
    var binding: ActivityTopBinding
        get() = requireNotNull(jp.jalmebex.activities.binding)
        set(value) {
            // As a top-level property the value is global to the process, so a newer TopActivity's
            // setContentView replaces what an older instance reads through the getter.
            jp.jalmebex.activities.binding = value
        }

    /**
     * Height of the bottom navigation, stored once it is first measured.
     */
    var topNavViewHeight: Int = 0

    /**
     * The parent fragment of the page shown; ViewPager2 tags its fragments "f" + position.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag("f${binding.topViewPager.currentItem}")

    /**
     * Main-looper handler for work deferred until after the current main-thread message. Every
     * pending post is dropped in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val refreshTokenErrorBroadcastReceiver = RefreshTokenErrorBroadcastReceiver()

    /**
     * False when onCreate handed the launch on to the splash and set nothing up.
     */
    private var isSetUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the home page is created: HomeParentFragment drops the activity's intent.
        val launchIntent = intent
        // The intent's data or its new_uri extra; null when neither is set or the extra is empty.
        val launchUri = deepLinkUri(launchIntent)

        // An outside link opened before a profile was chosen goes through the splash first; the
        // splash carries new_uri on to the profile screen, which comes back here with it.
        if (savedInstanceState == null && launchUri != null &&
            !launchIntent.getBooleanExtra(EXTRA_PROFILE_SELECTED, false) &&
            launchIntent.data != null && deepLinkManager.isLoggedIn()
        ) {
            // Example: first creation, link data set, user logged in and no profile_selected
            // extra. The link is copied into new_uri for the splash, and this instance finishes
            // without a layout, leaving isSetUp false.
            startActivity(Intent(this, SplashActivity::class.java).apply {
                putExtra(EXTRA_NEW_URI, launchUri.toString())
            })
            finish()
            // Returning here leaves binding unset for this instance, so nothing that reads binding
            // may run afterwards.
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_top)
        binding.lifecycleOwner = this

        // An explicit, non-empty mylist_type extra wins. Only when it is absent or empty is the
        // tab taken from the link.
        val myListSegment = launchIntent.getStringExtra(EXTRA_MYLIST_TYPE)?.takeIf { it.isNotEmpty() }
            ?: launchUri?.let { deepLinkManager.selectMyListTab(it) }
        // Swiping is off, so the page follows the bottom navigation rather than the user's finger.
        binding.topViewPager.isUserInputEnabled = false
        // A limit equal to the number of tab types keeps every page alive, so each tab's fragment
        // and its back stack survive switching away.
        binding.topViewPager.offscreenPageLimit = TopFragmentType.values().size
        binding.topViewPager.adapter = TopViewPagerAdapter(this, myListSegment)
        // With a my-list segment the app opens on my list, otherwise on home.
        selectBottomNavigation(
            if (myListSegment != null) TopFragmentType.MY_LIST.position else TopFragmentType.HOME.position
        )

        binding.topNavView.setOnItemSelectedListener { item ->
            onBottomNavigationSelected(indexOf(item))
            // Returning false tells the bottom navigation not to check the tapped item itself. The
            // checked item is set in code, as selectBottomNavigation does.
            false
        }
        // A second tap on the shown tab is passed only to the home parent fragment; on any other
        // page it does nothing.
        binding.topNavView.setOnItemReselectedListener { item ->
            (currentFragment as? HomeParentFragment)?.onNavigationClicked(item.itemId)
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            OnCreateMeasuredListener(binding.root, this)
        )

        // Set before the receiver is registered and the open-URI action is set up. onDestroy
        // undoes both only when this flag is true.
        isSetUp = true
        LocalBroadcastManager.getInstance(this).registerReceiver(
            refreshTokenErrorBroadcastReceiver,
            IntentFilter(LocalBroadcastAction.refreshTokenError)
        )

        // Paired with restoreOpenUriAction in onDestroy.
        leanplumManger.setupOpenUriAction()
        lifecycleScope.launch {
            leanplumManger.onOpenUriMessageReceived().collect(OpenUriMessageCollector(this@TopActivity))
        }
        lifecycleScope.launch {
            leanplumManger.onInAppMessageOpened()
                .collect(InAppOpenUriMessageCollector(this@TopActivity, handler))
        }
        lifecycleScope.launch {
            // The profile id is read once, so download events after a profile switch are still
            // handled with this first id. collectLatest cancels the handling of an event that is
            // still running when the next one arrives.
            val profileId = preferenceRepository.getCurrentProfile().first()
            downloadServiceClient.event.collectLatest { handleDownloadTaskEvent(profileId, it) }
        }
        lifecycleScope.launch {
            screenManager.isFullScreenAsFlow.collectLatest { binding.isFullScreen = it }
        }
        lifecycleScope.launch {
            connectionManager.connectionState.collectLatest { onConnectionStateChanged(it) }
        }
        lifecycleScope.launch {
            // Collection restarts on each start and is cancelled on stop. The active user id is
            // read again each time, so a profile change made while stopped is picked up.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeAnnounceBadge(activeUserId())
            }
        }

        // Only on a fresh creation; after a recreation the launch intent is not routed again and
        // the token is not checked again.
        if (savedInstanceState == null) {
            loginCheck()
            // Posted so the first page exists before a link is routed into its graph.
            handler.post { handleLaunchIntent(launchIntent, launchUri, false) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so later reads of intent see the newest link.
        setIntent(intent)
        val uri = deepLinkUri(intent)
        // Here the link's my-list tab wins over the mylist_type extra, the reverse of the order
        // used in onCreate.
        val segment = uri?.let { deepLinkManager.selectMyListTab(it) }
            ?: intent.getStringExtra(EXTRA_MYLIST_TYPE)?.takeIf { it.isNotEmpty() }
        if (segment != null) {
            // The my-list page reads its tab when created: a new adapter recreates the pages.
            binding.topViewPager.adapter = TopViewPagerAdapter(this, segment)
        }
        // isNewIntent is true here and reaches the palette router.
        handleLaunchIntent(intent, uri, true)
    }

    override fun onStart() {
        super.onStart()
        // The task's removal goes through the service: it runs once the service is connected.
        downloadServiceClient.bind(this) { lifecycleScope.launch { OnStartAccountProfileTask(this@TopActivity).run() } }
        // Paired with stop in onStop, so the cast manager runs only between start and stop.
        chromeCastManager.start()
    }

    override fun onStop() {
        super.onStop()
        chromeCastManager.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops posted link routing, including deep-link calls posted by the in-app message
        // collector, so none of it runs after destruction.
        handler.removeCallbacksAndMessages(null)
        // Skipped when onCreate forwarded to the splash, because the receiver was never registered
        // and the action never set up.
        if (isSetUp) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshTokenErrorBroadcastReceiver)
            leanplumManger.restoreOpenUriAction()
        }
    }

    /**
     * The link data, or the new_uri extra that the login and profile screens hand on.
     */
    private fun deepLinkUri(intent: Intent?): Uri? =
        intent?.data ?: intent?.getStringExtra(EXTRA_NEW_URI)?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }

    /**
     * Matches by item id. An item not found in the menu falls back to home's position.
     */
    private fun indexOf(item: MenuItem): Int {
        val menu = binding.topNavView.menu
        for (i in 0 until menu.size()) {
            if (menu.getItem(i).itemId == item.itemId) return i
        }
        return TopFragmentType.HOME.position
    }

    /**
     * Each tab change asks the master first: in close mode every tab leads home.
     */
    private fun onBottomNavigationSelected(index: Int) {
        lifecycleScope.launch {
            // Both the error and the master go to a handler built with the tapped index, and the
            // page shown is decided there.
            masterRepository.fetch()
                .catch { SelectBottomNavigationErrorHandler(this@TopActivity, index).onError() }
                .collect { SelectBottomNavigationMasterHandler(this@TopActivity, index).onMaster(it) }
        }
    }

    /**
     * Shows the page at index and marks its bottom navigation item, without asking the master.
     */
    override fun selectBottomNavigation(index: Int) {
        // false jumps straight to the page, without the scroll animation.
        binding.topViewPager.setCurrentItem(index, false)
        // index must lie within the menu; getItem fails for an index outside it.
        binding.topNavView.menu.getItem(index).isChecked = true
    }

    /**
     * True while now lies within the master's close-mode viewing period.
     */
    fun isCloseMode(master: Master): Boolean {
        // A missing close mode, or either date missing, means not in close mode.
        val start = master.closeMode?.viewStartDate
        val end = master.closeMode?.viewEndDate
        if (start != null && end != null) {
            // Compared against the device clock at the moment of the call.
            return Date().isBetween(start, end)
        }
        return false
    }

    /**
     * Checks the user's token; a refresh that fails broadcasts the error that opens the login.
     */
    fun loginCheck() {
        lifecycleScope.launch {
            tokenUseCase.tokenChecker()
                .catch { logTokenCheckFailure(it) }
                .collectLatest { logTokenCheckSuccess(it) }
        }
    }

    fun convertIdToInt(id: String): Int = id.toIntOr(0)

    /**
     * With no stored profile, the id is null and toString yields the text "null", which is what
     * observeAnnounceBadge then receives.
     */
    private fun activeUserId(): String =
        preferenceRepository.getObject(PreferenceKey.ACTIVE_USER_PROFILE, Profile::class.java)?.id.toString()

    fun setInformationBadgeVisible(count: Int) {
        // Example: a count of 3 shows the badge, while 0 or a negative count hides it.
        showBadge(count > 0)
    }

    override fun showBadge(isVisible: Boolean) {
        // Creates the announce badge on first use. Only its visibility changes; no number is set.
        binding.topNavView.getOrCreateBadge(R.id.navigation_announce).isVisible = isVisible
    }

    /**
     * Opens the watch screen of the link's meta id.
     */
    fun toWatchDeeplink(intent: Intent, uri: Uri) {
        // A link whose last path segment is missing or not an integer opens nothing.
        val metaId = uri.lastPathSegment?.toIntOrNull() ?: return
        startActivity(Intent(this, EpisodeActivity::class.java).apply {
            putExtra(EXTRA_META_ID, metaId)
            // -1 is passed when the intent has no resume time, whereas handleLaunchIntent defaults
            // to 0.
            putExtra(EXTRA_RESUME_TIME, intent.getLongExtra(EXTRA_RESUME_TIME, -1L))
        })
    }

    private fun handleLaunchIntent(intent: Intent, uri: Uri?, isNewIntent: Boolean) {
        // The login and profile screens hand on the episode to open after the top screen.
        val metaId = intent.getIntExtra(EXTRA_META_ID, -1)
        // Example: meta_id 42 opens that episode, resuming at resume_time or 0. The default -1, or
        // 0, skips this.
        if (metaId > 0) {
            startActivity(Intent(this, EpisodeActivity::class.java).apply {
                putExtra(EXTRA_META_ID, metaId)
                putExtra(EXTRA_RESUME_TIME, intent.getLongExtra(EXTRA_RESUME_TIME, 0L))
                putExtra(EXTRA_IS_CONFIRMATION_VIDEO, intent.getBooleanExtra(EXTRA_IS_CONFIRMATION_VIDEO, false))
            })
        }
        // With no link, handling ends after the episode, if any, was opened.
        uri ?: return
        // A link that came from new_uri is copied into the intent's data, so the intent passed on
        // carries it there.
        if (intent.data == null) intent.data = uri
        routeDeepLink(intent, uri, isNewIntent)
    }

    private fun routeDeepLink(intent: Intent, uri: Uri, isNewIntent: Boolean) {
        // Conditions are tried in order and the first match wins; a link matching none of them is
        // ignored.
        when {
            deepLinkManager.isValidHomeDeepLink(uri) -> selectBottomNavigation(TopFragmentType.HOME.position)
            deepLinkManager.isValidMyListDeepLink(uri) -> {
                // An empty segment is tested when the link has no path.
                val segment = uri.lastPathSegment ?: ""
                // A segment that needs login opens the login screen with the link as new_uri,
                // instead of switching tab.
                if (deepLinkManager.loginActivityToViewingHistory(segment)) {
                    startActivity(Intent(this, LoginActivity::class.java).apply {
                        putExtra(EXTRA_NEW_URI, uri.toString())
                    })
                } else if (!deepLinkManager.isIgnoreDeepLink(segment)) {
                    selectBottomNavigation(TopFragmentType.MY_LIST.position)
                }
            }
            deepLinkManager.isValidOsPermissionDeepLink(uri) ->
                selectBottomNavigation(TopFragmentType.ACCOUNT.position)
            deepLinkManager.isValidAddFavoriteDeepLink(uri) -> {
                // A non-numeric id is dropped without any message.
                uri.lastPathSegment?.toIntOrNull()?.let {
                    deepLinkManager.addFavoriteIfValid(it, supportFragmentManager)
                }
            }
            deepLinkManager.isValidWatchDeepLink(uri) -> {
                sendDeepLinkEvent(uri)
                toWatchDeeplink(intent, uri)
            }
            deepLinkManager.isValidTitleDeepLink(uri) -> {
                // A link marked inapp=true skips the event here but is still routed.
                if (uri.getQueryParameter("inapp") != "true") sendDeepLinkEvent(uri)
                val metaIdSegment = uri.lastPathSegment ?: return
                // Example: segment "12" looks up meta 12 and goes to the numeric router. Segment
                // "abc" is looked up with convertIdToInt's result and goes to the string router
                // with the raw segment.
                val metaId = metaIdSegment.toIntOrNull()
                lifecycleScope.launch {
                    deepLinkManager.getSchemaIdMetaType(metaId ?: convertIdToInt(metaIdSegment))
                        .catch { MetaTypeErrorLogger().log(it) }
                        .collect { metaType ->
                            if (metaId != null) {
                                // A null meta type is routed as MetaType.None.
                                MetaTypeDeepLinkRouter(this@TopActivity, intent, uri, metaId)
                                    .route(metaType ?: MetaType.None)
                            } else {
                                StringMetaIdDeepLinkRouter(this@TopActivity, intent, uri, metaIdSegment)
                                    .route(metaType ?: MetaType.None)
                            }
                        }
                }
            }
            deepLinkManager.isValidPaletteDeepLink(uri) -> {
                // title is null when the link has no title parameter.
                val paletteId = uri.lastPathSegment ?: return
                val title = uri.getQueryParameter("title")
                lifecycleScope.launch {
                    deepLinkManager.isValidSpecialPaletteDeepLink(paletteId)
                        .catch { DeepLinkErrorLogger().log(it) }
                        .collect {
                            PaletteDeepLinkRouter(this@TopActivity, uri, intent, isNewIntent, paletteId, title)
                                .route(it)
                        }
                }
            }
            deepLinkManager.isValidAdvertisementDeepLink(uri) -> {
                val advertiseId = uri.lastPathSegment?.toIntOrNull() ?: return
                lifecycleScope.launch {
                    // A null advertising URL reaches the router as an empty string.
                    deepLinkManager.getAdvertisingUrl(advertiseId)
                        .catch { DeepLinkErrorLogger().log(it) }
                        .collect { AdvertisementDeepLinkRouter(uri, this@TopActivity, advertiseId, intent).route(it ?: "") }
                }
            }
            // Person links only switch to search, and ranking links only to home.
            deepLinkManager.isValidPersonDeepLink(uri) -> selectBottomNavigation(TopFragmentType.SEARCH.position)
            deepLinkManager.isValidRankingDeepLink(uri) -> selectBottomNavigation(TopFragmentType.HOME.position)
        }
    }

    /**
     * A link from an in-app message is tracked as in-app, any other link as coming from an
     * outside web view; both with the meta's parent and whether it can be downloaded.
     */
    private fun sendDeepLinkEvent(uri: Uri) {
        lifecycleScope.launch {
            try {
                // Only NumberFormatException is caught. That covers a last segment in
                // sendInAppEvent that is missing or not an integer, and any such exception from
                // the external task; other exceptions are not caught here.
                if (deepLinkManager.isInAppDeeplink(uri)) {
                    sendInAppEvent(uri)
                } else {
                    SendExternalWebViewEventTask(uri, this@TopActivity).run()
                }
            } catch (e: NumberFormatException) {
                DeepLinkErrorLogger().log(e)
            }
        }
    }

    private suspend fun sendInAppEvent(uri: Uri) {
        // A missing segment is turned into the same exception as a non-numeric one, so both end in
        // the catch of sendDeepLinkEvent.
        val id = uri.lastPathSegment?.toInt() ?: throw NumberFormatException()
        // Handed to the collector so the parent id can be written back; element stays null unless
        // something is stored.
        val parentMetaId = Ref.ObjectRef<Int?>()
        var isDownloadable = false
        // The two lookups run one after the other. Each collect suspends until its flow ends, so
        // the event below sees both results.
        deepLinkManager.getParentMeta(id)
            .catch { SendInAppEventErrorHandler().onError(it) }
            .collectLatest { SendInAppEventParentMetaIdCollector(parentMetaId).collect(it) }
        deepLinkManager.getHomeMeta(id)
            .catch { logSendInAppEventError(it) }
            .collectLatest { meta -> isDownloadable = meta?.isDownloadableOrFalse() ?: false }
        leanplumManager.sendContentOpenEvent(
            ContentOpenEvent.Track.DeeplinkInApp(
                LeanplumParamsProvider.ContentOpenParams(
                    targetMetaId = id,
                    parentMetaId = parentMetaId.element,
                    enableDownload = isDownloadable,
                    referrerShelfName = uri.getQueryParameter("rdl")
                )
            )
        )
    }

    /**
     * The part of the window not covered by system decorations, measured at each call.
     */
    override fun getContentAreaRect(): Rect =
        Rect().also { window.decorView.getWindowVisibleDisplayFrame(it) }

    /**
     * 0 until the bottom navigation has been measured.
     */
    override fun getBottomNavigationBarHeight(): Int = topNavViewHeight

    override fun setBottomNavigationBarOverlay(show: Boolean, colorChange: Boolean) {
        // colorChange picks the translucent overlay colour; otherwise the overlay is transparent.
        binding.topNavOverlayView.setBackgroundColor(if (colorChange) OVERLAY_COLOR else Color.TRANSPARENT)
        binding.topNavOverlayView.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_PROFILE_SELECTED = "profile_selected"
        private const val EXTRA_NEW_URI = "new_uri"
        private const val EXTRA_META_ID = "meta_id"
        private const val EXTRA_RESUME_TIME = "resume_time"
        private const val EXTRA_MYLIST_TYPE = "mylist_type"
        private const val EXTRA_IS_CONFIRMATION_VIDEO = "is_confirmation_video"
        /**
         * Translucent black in ARGB. The literal is outside Int's range, so Kotlin types it as a
         * Long, and toInt gives the colour int.
         */
        private const val OVERLAY_COLOR = 0x99000000.toInt()
    }
}
