/*
 * Runs the home screen: a tab strip over a swipe-disabled pager of genre pages built from the view
 * model's tab list, a Leanplum communication banner sized and placed from percentage values, and
 * two onboarding bubbles shown one after the other. View model state drives tab setup, attribute
 * fetching and the move to migration guidance, while a Leanplum flow feeds banners into
 * showHomeCommunication. Each resume reports the screen, restarts three idle timers and tries the
 * global-navigation onboarding before the My List one, and it retries that chain whenever an
 * in-app message is dismissed. Pause stops the timers and hides the onboarding views. Screen
 * tracking and the idle callbacks both read the shared currentTabName.
 */
package jp.jalmebex.home

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import jp.jalmebex.android.dataBinding
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.android.TopWindowValue
import jp.jalmebex.home.adapter.HomeGenreViewPagerAdapter
import jp.jalmebex.home.databinding.HomeFragmentBinding
import jp.jalmebex.home.databinding.HomeOnboardingGlobalNavigationBinding
import jp.jalmebex.home.databinding.HomeOnboardingMyListBinding
import jp.jalmebex.java.LeanplumArgs
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumEventTimer
import jp.jalmebex.java.LeanplumParamsKey
import jp.jalmebex.java.LeanplumParamsProvider
import jp.jalmebex.java.LeanplumState
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.HomeCommunication
import jp.jalmebex.leanplummanager.LeanplumManager
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt injects homeRouter and leanplumManager through the generated Hilt_HomeFragment base when
 * the fragment attaches, so both are usable from onCreate on; onHomeClicked answers the navigation
 * callback.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.home_fragment), NavigationClickListener {

    @Inject
    lateinit var homeRouter: CanvasRouter

    /**
     * Both onboarding bindings are assigned in onViewCreated, so the show, dismiss and move
     * methods must not run before the view exists.
     */
    private lateinit var homeOnBoardingMyList: HomeOnboardingMyListBinding
    private lateinit var homeOnboardingGlobalNavigation: HomeOnboardingGlobalNavigationBinding

    @Inject
    lateinit var leanplumManager: LeanplumManager

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Sent as the SUB_MENU parameter by screen tracking and by idle events; it keeps this initial
     * value until a tab is selected.
     */
    private var currentTabName: String = "ホーム"
    /**
     * Stays null until the first tab selection and is returned by getCurrentTab.
     */
    private var currentTab: TabContent? = null

    /**
     * Three independent idle timers, each with its own delay and event, started together and
     * stopped together.
     */
    private val trackEventTimer1 = LeanplumEventTimer()
    private val trackEventTimer2 = LeanplumEventTimer()
    private val trackEventTimer3 = LeanplumEventTimer()

    /**
     * Set only in setupTabs; reading it earlier throws IllegalStateException because of the
     * notNull delegate.
     */
    private var tabDefaultPosition: Int by Delegates.notNull()
    /**
     * Kept on the fragment rather than the view, so a rebuilt tab setup reopens the last tab the
     * user picked instead of the one flagged isSelected.
     */
    private var defaultTabPosition: Int? = null
    /** The collector of dismissed in-app messages, started again on each resume. */
    private var inAppMessageDismissedJob: Job? = null

    private val binding: HomeFragmentBinding by dataBinding()

    private lateinit var homeTablayoutOverlayView: FrameLayout
    private lateinit var homeViewpagerOverlayView: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model for this fragment's lifecycle callbacks, once per fragment
        // instance rather than per view.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected on the view lifecycle, so banners stop arriving when the view is destroyed and
        // resume with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            leanplumManager
                .callbackHomeCommunication()
                .collect { showHomeCommunication(it) }
        }

        // Each state either builds the tabs or, when it has no tab items yet, asks for attributes;
        // mapLatest drops an unfinished block when a newer state arrives.
        viewModel.state
            .mapLatest { state ->
                state.tabItems?.let { setupTabs(it) } ?: viewModel.fetchAttributes()
                // Close mode is checked on every emission, independently of whether tabs were
                // built.
                if (state.isCloseMode) homeRouter.toMigrationGuidanceFragment()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        homeTablayoutOverlayView = binding.homeTablayoutOverlayView
        homeViewpagerOverlayView = binding.homeViewpagerOverlayView

        homeOnboardingGlobalNavigation = binding.homeOnboardingGlobalNavigation
        homeOnBoardingMyList = binding.homeOnboardingMyList

        // Add onTouchListener and onClickListener to prevent touch event
        homeTablayoutOverlayView.setOnTouchListener { _, _ -> true }
        homeTablayoutOverlayView.setOnClickListener { }

        homeViewpagerOverlayView.setOnTouchListener { _, _ -> true }
        homeViewpagerOverlayView.setOnClickListener { }
    }

    /**
     * Wires the pager and tab strip to the given list; tabs, pages and the listener all index the
     * same list by position.
     */
    private fun setupTabs(tabs: List<TabContent>) {
        val homeViewPager = binding.homeViewpager.apply {
            // Keeps one neighbouring page on each side alive next to the visible one.
            offscreenPageLimit = 1
            // Swiping is turned off, so pages change only through the tab strip or code.
            isUserInputEnabled = false
            adapter = HomeGenreViewPagerAdapter(childFragmentManager, lifecycle, tabs)
        }

        val homeTabLayout = binding.homeTablayout
        // The mediator names each tab from the list entry at the same position.
        TabLayoutMediator(
            homeTabLayout,
            binding.homeViewpager
        ) { tab, position ->
            tab.text = tabs[position].name
        }.attach()

        // A remembered selection wins; otherwise the first tab flagged isSelected is used, and
        // indexOfFirst gives -1 if none is flagged.
        tabDefaultPosition = defaultTabPosition ?: tabs.indexOfFirst { it.isSelected }

        binding.homeTablayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Remembering the position here lets a rebuilt tab setup reopen this tab.
                    defaultTabPosition = tab.position
                    currentTabName = tabs[tab.position].name
                    currentTab = tabs[tab.position]
                    // Every tab change restarts the idle timers, so idle events report the newly
                    // selected tab.
                    startLeanplumTimerEvent()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })

        // false jumps to the page without a scroll animation.
        homeViewPager.setCurrentItem(tabDefaultPosition, false)
    }

    /**
     * Fills the banner area from a Leanplum home communication, wires its close button and two
     * links, then sizes and places the banner container from percentage width, height and
     * position.
     */
    fun showHomeCommunication(homeCommunication: HomeCommunication) {

        val homeCommunicationValues = homeCommunication.homeCommunicationValues
        val actionContext = homeCommunication.actionContext

        binding.homeCommunicationValues = homeCommunication.homeCommunicationValues

        binding.homeCommunicationArea.apply {

            // The banner stays visible until its close button is tapped.
            this.isHomeCommunicationVisible = true

            closeButton.apply {
                // SRC_IN tints the close icon's pixels with the configured colour while keeping
                // its shape.
                setColorFilter(
                    homeCommunicationValues.closeButtonColor,
                    PorterDuff.Mode.SRC_IN
                )
                setOnClickListener {
                    binding.homeCommunicationArea.isHomeCommunicationVisible = false
                }
            }

            // Each tap tracks the link open with the message id and URL, reports a content-open
            // event when the link targets meta or an advertisement, then runs the Leanplum first
            // action.
            firstLinkText.setOnClickListener {
                leanplumManager.trackEvent(
                    LeanplumEvent.INFOMATION_LINK_OPEN,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.MESSAGE_ID, actionContext.messageId)
                        .setParam(LeanplumParamsKey.URL, homeCommunicationValues.firstActionUrl)
                        .build()
                )
                try {
                    // A last path segment of 123 gives id 123; a URL with no path segment gives 0.
                    val id: Int = Uri.parse(homeCommunicationValues.firstActionUrl)
                        .lastPathSegment
                        ?.toInt() ?: 0
                    if (homeCommunicationValues.isFirstLinkToMeta()) {
                        leanplumManager.sendContentOpenEvent(
                            ContentOpenEvent.Track.DeeplinkInApp(
                                LeanplumParamsProvider.ContentOpenParams(targetMetaId = id)
                            )
                        )
                    } else if (homeCommunicationValues.isFirstLinkToAdvertise()) {
                        leanplumManager.sendContentOpenEvent(
                            ContentOpenEvent.Track.DeeplinkAdvertise(
                                LeanplumParamsProvider.ContentOpenParams(targetMetaId = id)
                            )
                        )
                    }
                } catch (e: NumberFormatException) {
                    // A non-numeric segment ends up here, so the content-open event is skipped but
                    // the action below still runs.
                    Timber.e("metaId of link text is invalid : metaId ${Uri.parse(homeCommunicationValues.firstActionUrl).lastPathSegment}")
                }
                // Runs whether or not the id parsed.
                actionContext.runActionNamed(LeanplumArgs.FIRST_ACTION.key)
            }

            // Mirrors the first link but uses the second URL, link checks and action.
            secondLinkText.setOnClickListener {
                leanplumManager.trackEvent(
                    LeanplumEvent.INFOMATION_LINK_OPEN,
                    LeanplumParamsProvider.Builder()
                        .setParam(LeanplumParamsKey.MESSAGE_ID, actionContext.messageId)
                        .setParam(LeanplumParamsKey.URL, homeCommunicationValues.secondActionUrl)
                        .build()
                )
                try {
                    val id: Int = Uri.parse(homeCommunicationValues.secondActionUrl)
                        .lastPathSegment
                        ?.toInt() ?: 0
                    if (homeCommunicationValues.isSecondLinkToMeta()) {
                        leanplumManager.sendContentOpenEvent(
                            ContentOpenEvent.Track.DeeplinkInApp(
                                LeanplumParamsProvider.ContentOpenParams(targetMetaId = id)
                            )
                        )
                    } else if (homeCommunicationValues.isSecondLinkToAdvertise()) {
                        leanplumManager.sendContentOpenEvent(
                            ContentOpenEvent.Track.DeeplinkAdvertise(
                                LeanplumParamsProvider.ContentOpenParams(targetMetaId = id)
                            )
                        )
                    }
                } catch (e: NumberFormatException) {
                    Timber.e("metaId of link text is invalid : metaId ${Uri.parse(homeCommunicationValues.secondActionUrl).lastPathSegment}")
                }
                actionContext.runActionNamed(
                    LeanplumArgs.SECOND_ACTION.key
                )
            }
        }

        // The base view's gravity chooses which edge the margins below are measured from.
        val util = binding.homeCommunicationArea.homeCommunicationAreaBase
        val layout = binding.homeCommunicationArea.homeCommunicationAreaContainer
        val layoutParams = layout.layoutParams
        // The visible window frame, excluding system bars, is the area the percentages refer to.
        val scrollViewSize = Rect().also {
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(it)
        }

        // The usable width is the frame minus MINIMUM_HORIZONTAL_DIP converted to pixels; the
        // height likewise loses MINIMUM_VERTICAL_DIP, e.g. 1920 px minus 32 dp at density 3 gives
        // 1824.
        val bannerActualSizeMaxWidth =
            scrollViewSize.width() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                MINIMUM_HORIZONTAL_DIP,
                requireActivity().resources.displayMetrics
            )
        val bannerActualSizeMaxHeight =
            scrollViewSize.height() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                MINIMUM_VERTICAL_DIP,
                requireActivity().resources.displayMetrics
            )
        // A percentage of 0 means wrap content; otherwise, e.g. width 80 of a usable 1080 px gives
        // 864 px and height 50 of 1824 px gives 912 px.
        layoutParams.width =
            if (homeCommunicationValues.modalWidth == 0) ViewGroup.LayoutParams.WRAP_CONTENT
            else (bannerActualSizeMaxWidth * homeCommunicationValues.modalWidth / 100).toInt()
        layoutParams.height =
            if (homeCommunicationValues.modalHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT
            else (bannerActualSizeMaxHeight * homeCommunicationValues.modalHeight / 100).toInt()

        // Measuring with no constraint gives the natural size that wrap-content dimensions will
        // take.
        layout.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Measured sizes count only for wrap-content dimensions; fixed percentages use the
        // computed layout sizes.
        var bannerActualWidth = layout.measuredWidth
        var bannerActualHeight = layout.measuredHeight
        if (homeCommunicationValues.modalWidth != 0) {
            bannerActualWidth = layoutParams.width
        }
        if (homeCommunicationValues.modalHeight != 0) {
            bannerActualHeight = layoutParams.height
        }
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The X percentage spreads the free width: (1080 − 864) × 50 / 100 = 108 px from the
            // left.
            leftMargin =
                (scrollViewSize.width() - bannerActualWidth) * homeCommunicationValues.modalXCoordinate / 100
            // Y up to 50 anchors the banner to the top; e.g. Y 30 with 1008 px free gives a top
            // margin of 1008 × 30 / 100 = 302.
            if (homeCommunicationValues.modalYCoordinate <= 50) {
                util.gravity = Gravity.TOP or Gravity.LEFT
                topMargin =
                    (scrollViewSize.height() - bannerActualHeight) * homeCommunicationValues.modalYCoordinate / 100
                bottomMargin = 0
            } else {
                // Above 50 the banner is anchored to the bottom and the margin uses the remaining
                // share, e.g. Y 80 gives 1008 × 20 / 100 = 201 px.
                util.gravity = Gravity.BOTTOM or Gravity.LEFT
                var bottomMarginInternal =
                    (scrollViewSize.height() - bannerActualHeight) * (100 - homeCommunicationValues.modalYCoordinate) / 100
                // In landscape the bottom margin is scaled by integer width/height, e.g. 2400 /
                // 1080 = 2 doubles it.
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val metrics = requireActivity().resources.displayMetrics
                    bottomMarginInternal *= metrics.widthPixels / metrics.heightPixels
                }
                bottomMargin = bottomMarginInternal
                topMargin = 0
            }
        }
    }

    /**
     * Each timer gets its delay from the Leanplum variables, converted from Float to Long, and
     * fires its own DO_NOTHING event.
     */
    private fun startLeanplumTimerEvent() {
        trackEventTimer1.start(
            leanplumManager.variables.primaryIdleTime.toLong(),
            getIdleTimeEvent(
                LeanplumEvent.DO_NOTHING_X_SEC_1,
                leanplumManager.variables.primaryIdleTime
            )
        )
        trackEventTimer2.start(
            leanplumManager.variables.secondaryIdleTime.toLong(),
            getIdleTimeEvent(
                LeanplumEvent.DO_NOTHING_X_SEC_2,
                leanplumManager.variables.secondaryIdleTime
            )
        )
        trackEventTimer3.start(
            leanplumManager.variables.thirdIdleTime.toLong(),
            getIdleTimeEvent(
                LeanplumEvent.DO_NOTHING_X_SEC_3,
                leanplumManager.variables.thirdIdleTime
            )
        )
    }

    private fun stopLeanplumTimerEvent() {
        trackEventTimer1.stop()
        trackEventTimer2.stop()
        trackEventTimer3.stop()
    }

    /**
     * The returned callback reads currentTabName when it fires, not when the timer starts, so it
     * reports the tab selected at that moment.
     */
    private fun getIdleTimeEvent(leanplumEvent: LeanplumEvent, idleTime: Float): () -> Unit {
        return {
            leanplumManager.trackEvent(
                leanplumEvent,
                LeanplumParamsProvider.Builder()
                    .setParam(LeanplumParamsKey.IDLE_TIME, idleTime)
                    .setParam(LeanplumParamsKey.TOP_MENU, LEANPLUM_TOP_MENU_HOME)
                    .setParam(LeanplumParamsKey.SUB_MENU, currentTabName)
                    .build()
            )
        }
    }

    /**
     * Returns the last selected tab, or null before any selection.
     */
    fun getCurrentTab() = currentTab

    override fun onResume() {
        super.onResume()

        // launchWhenStarted suspends the fetch while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted { viewModel.fetchMaster() }

        leanplumManager.trackScreen(
            LeanplumState.HOME_SCREEN,
            LeanplumParamsProvider.Builder()
                .setParam(LeanplumParamsKey.SUB_MENU, currentTabName)
                .build()
        )
        // Timers restart on each resume because onPause stops them.
        startLeanplumTimerEvent()

        // While an in-app message is on screen no onboarding appears; otherwise global navigation
        // comes first and My List only if that one was not shown.
        if (leanplumManager.isInAppMessageDisplay().not()) {
            if (showOnBoardGlobalNavigation().not()) {
                showOnBoardMyList()
            }
        }

        // The collector is not cancelled on pause, so cancelling here keeps repeated resumes from
        // stacking collectors that would each trigger onboarding.
        inAppMessageDismissedJob?.cancel()
        inAppMessageDismissedJob = lifecycleScope.launchWhenStarted {
            leanplumManager.onInAppMessageDismissed().collect {
                if (showOnBoardGlobalNavigation().not()) {
                    showOnBoardMyList()
                }
            }
        }
    }

    /**
     * Stops idle reporting and hides any onboarding so neither outlives the visible screen.
     */
    override fun onPause() {
        super.onPause()
        stopLeanplumTimerEvent()
        dismissOnBoarding()
    }

    /**
     * A home tap scrolls the current page to the top when it can; otherwise it selects the tab
     * flagged isHome.
     */
    override fun onHomeClicked() {
        // The current page fragment is found by the tag "f" plus the pager position; if none is
        // found, nothing happens.
        val fragment =
            childFragmentManager.findFragmentByTag("f" + binding.homeViewpager.currentItem) ?: return
        // If no tab items exist or no tab is flagged isHome, getTabAt yields null and no tab is
        // selected.
        if (fragment is CanvasFragment && fragment.canScrollToTop()) {
            fragment.scrollToTop()
        } else {
            (viewModel.state.value.tabItems)
                ?.let { contents -> contents.indexOfFirst { it.isHome } }
                ?.let { index -> binding.homeTablayout.getTabAt(index)?.select() }
        }
    }

    /**
     * Shows the global-navigation bubble only when its flag is set, the user is logged in and the
     * fragment is resumed; returns whether it was shown so callers can fall back to My List.
     */
    fun showOnBoardGlobalNavigation(): Boolean {
        if (viewModel.isShowOnBoardingHomeGlobalNavigation && viewModel.isLoggedIn && isResumed) {
            (requireActivity() as TopWindowValue).setBottomNavigationBarOverlay(true, true)
            // The tab strip overlay blocks touches without dimming, while the pager overlay dims
            // the content.
            setHomeTablayoutOverlay(true, false)
            setHomeViewpagerOverlay(true, true)

            homeOnboardingGlobalNavigation.onBoardingTitle.text =
                this.resources.getString(R.string.home_ob_boarding_global_navigation_title)
            homeOnboardingGlobalNavigation.onBoardingMessage.text =
                this.resources.getString(R.string.home_ob_boarding_global_navigation_message)

            val root = homeOnboardingGlobalNavigation.root

            homeOnboardingGlobalNavigation.onBoardingPositiveButton.apply {
                text =
                    this@HomeFragment.resources.getString(R.string.home_ob_boarding_global_navigation_positive_button_label)
                // Accepting moves the flags to the My List step and hides this bubble before
                // scheduling the next one.
                setOnClickListener {
                    viewModel.isShowOnBoardingHomeGlobalNavigation = false
                    viewModel.isShowOnBoardingHomeMyList = true
                    root.visibility = View.GONE
                    // The 300 ms delay separates the two bubbles; showOnBoardMyList checks
                    // isResumed again, so a pause in between shows nothing.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showOnBoardMyList()
                    }, 300L)
                }
            }
            val onBoardingSpeechBubbleUpView =
                homeOnboardingGlobalNavigation.onBoardingSpeechBubbleUpView
            // A bubble that already has a size is placed now; otherwise placement waits for the
            // first layout pass with positive size and the listener removes itself so it runs
            // once.
            if (onBoardingSpeechBubbleUpView.width != 0 && onBoardingSpeechBubbleUpView.height != 0) {
                moveGlobalNavigationPosition()
            } else {
                onBoardingSpeechBubbleUpView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (onBoardingSpeechBubbleUpView.measuredWidth > 0 && onBoardingSpeechBubbleUpView.measuredHeight > 0) {
                            onBoardingSpeechBubbleUpView.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            moveGlobalNavigationPosition()
                        }
                    }
                })
            }

            // The root is made visible after placement is set up, whether placement ran now or is
            // pending.
            root.visibility = View.VISIBLE
            root.invalidate()
            return true
        }

        return false
    }

    /**
     * Same gating and return contract as showOnBoardGlobalNavigation, for the My List bubble.
     */
    fun showOnBoardMyList(): Boolean {
        if (viewModel.isShowOnBoardingHomeMyList && viewModel.isLoggedIn && isResumed) {
            (requireActivity() as TopWindowValue).setBottomNavigationBarOverlay(true, false)
            // Here both the tab strip and the pager are dimmed.
            setHomeTablayoutOverlay(true, true)
            setHomeViewpagerOverlay(true, true)

            homeOnBoardingMyList.onBoardingTitle.text =
                this.resources.getString(R.string.home_ob_boarding_my_list_title)
            homeOnBoardingMyList.onBoardingMessage.text =
                this.resources.getString(R.string.home_ob_boarding_my_list_message)

            val root = homeOnBoardingMyList.root

            homeOnBoardingMyList.onBoardingPositiveButton.apply {
                text =
                    this@HomeFragment.resources.getString(R.string.home_ob_boarding_my_list_positive_button_label)
                // Accepting ends onboarding: the flag is cleared, every overlay is hidden and made
                // transparent, and the bubble is removed.
                setOnClickListener {
                    viewModel.isShowOnBoardingHomeMyList = false
                    setHomeTablayoutOverlay(false, false)
                    setHomeViewpagerOverlay(false, false)
                    (requireActivity() as TopWindowValue).setBottomNavigationBarOverlay(
                        false,
                        false
                    )
                    root.visibility = View.GONE
                    root.invalidate()
                }
            }
            val onBoardingSpeechBubbleDownView =
                homeOnBoardingMyList.onBoardingSpeechBubbleDownView
            // Placed immediately if already sized, otherwise once on the first layout pass with
            // positive size.
            if (onBoardingSpeechBubbleDownView.width != 0 && onBoardingSpeechBubbleDownView.height != 0) {
                moveGlobalMyListPosition()
            } else {
                onBoardingSpeechBubbleDownView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (onBoardingSpeechBubbleDownView.measuredWidth > 0 && onBoardingSpeechBubbleDownView.measuredHeight > 0) {
                            onBoardingSpeechBubbleDownView.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            moveGlobalMyListPosition()
                        }
                    }
                })
            }

            root.visibility = View.VISIBLE
            root.invalidate()
            return true
        }

        return false
    }

    /**
     * Resets the bottom navigation overlay and hides whichever onboarding roots are visible; the
     * flags are left as they are, so the next resume can show the bubble again.
     */
    private fun dismissOnBoarding() {
        (requireActivity() as TopWindowValue).setBottomNavigationBarOverlay(false, false)

        val homeOnboardingGlobalNavigationRoot = homeOnboardingGlobalNavigation.root
        val homeOnBoardingMyListRoot = homeOnBoardingMyList.root

        if (homeOnboardingGlobalNavigationRoot.visibility == View.VISIBLE) {
            homeOnboardingGlobalNavigationRoot.visibility = View.GONE
        }
        if (homeOnBoardingMyListRoot.visibility == View.VISIBLE) {
            homeOnBoardingMyListRoot.visibility = View.GONE
        }
    }

    /**
     * Centres the bubble horizontally in the content area, e.g. content 1080 px and bubble 600 px
     * give a left margin of 540 − 300 = 240.
     */
    fun moveGlobalNavigationPosition() {
        val onBoardingSpeechBubbleUpView =
            homeOnboardingGlobalNavigation.onBoardingSpeechBubbleUpView
        val contentAreaRect = (requireActivity() as TopWindowValue).getContentAreaRect()
        val params =
            onBoardingSpeechBubbleUpView.layoutParams as? FrameLayout.LayoutParams ?: return
        params.leftMargin =
            (contentAreaRect.right - contentAreaRect.left) / 2 - onBoardingSpeechBubbleUpView.width / 2
        params.topMargin = 0
        onBoardingSpeechBubbleUpView.layoutParams = params
        onBoardingSpeechBubbleUpView.invalidate()
        homeViewpagerOverlayView.invalidate()
    }

    /**
     * Places the My List bubble just above the bottom navigation, pointing at the first fifth of
     * the content width, and tells the view where to draw its arrow.
     */
    internal fun moveGlobalMyListPosition() {
        val onBoardingSpeechBubbleDownView =
            homeOnBoardingMyList.onBoardingSpeechBubbleDownView
        val contentAreaRect = (requireActivity() as TopWindowValue).getContentAreaRect()
        val tabPoint =
            Point(binding.homeTablayout.width / 2, binding.homeTablayout.height)
        val bottomNavigationBarHeight =
            (requireActivity() as TopWindowValue).getBottomNavigationBarHeight()
        // Content width 1080 gives a tabWidth of 216 and an arrow centre of 108.
        val tabWidth = (contentAreaRect.right - contentAreaRect.left) / 5
        val marginCenterByItem = tabWidth / 2
        var arrowCenterX = marginCenterByItem
        val arrowBottomX: Int
        // This reduces to content bottom − content top − bottom bar height − tab strip height,
        // e.g. 2340 − 72 − 168 − 144 = 1956.
        val screenHeight =
            contentAreaRect.top + (contentAreaRect.bottom - contentAreaRect.top) - bottomNavigationBarHeight - (contentAreaRect.top + tabPoint.y)
        val location = IntArray(2)
        onBoardingSpeechBubbleDownView.getLocationOnScreen(location)
        val onBoardingSpeechBubbleDownViewWidth = onBoardingSpeechBubbleDownView.width
        val onBoardingSpeechBubbleDownViewHeight = onBoardingSpeechBubbleDownView.height
        val minLeftMargin = this.resources.getDimension(R.dimen.dp_16)
        var leftMargin = arrowCenterX - onBoardingSpeechBubbleDownViewWidth / 2
        // With the 108 centre and a 600 px bubble the margin would be −192, so it is raised to the
        // minimum (48 px at density 3), giving arrowBottomX 108 + 24 = 132 and arrowCenterX 108 −
        // 48 = 60.
        if (leftMargin < minLeftMargin) {
            leftMargin = minLeftMargin.toInt()
            // Move Arrow
            arrowBottomX = arrowCenterX + leftMargin / 2
            arrowCenterX -= leftMargin
        } else {
            arrowBottomX = arrowCenterX
        }
        // The bubble's bottom edge sits at screenHeight, so it ends just above the bottom
        // navigation.
        val topMargin = screenHeight - onBoardingSpeechBubbleDownViewHeight
        val params = (onBoardingSpeechBubbleDownView.layoutParams as? FrameLayout.LayoutParams)
            ?: return
        params.leftMargin = leftMargin
        params.topMargin = topMargin
        onBoardingSpeechBubbleDownView.layoutParams = params
        // The bubble view draws its arrow from these two x positions.
        onBoardingSpeechBubbleDownView.setMyListArrowTopX(arrowCenterX)
        onBoardingSpeechBubbleDownView.setMyListArrowBottomX(arrowBottomX)
        onBoardingSpeechBubbleDownView.invalidate()
        homeViewpagerOverlayView.invalidate()
    }

    /**
     * show switches visibility, and colorChange picks a 50% black dim or transparent; a
     * transparent overlay still swallows touches through the listeners set in onViewCreated.
     */
    private fun setHomeTablayoutOverlay(show: Boolean, colorChange: Boolean) {
        if (show) {
            homeTablayoutOverlayView.visibility = View.VISIBLE
        } else {
            homeTablayoutOverlayView.visibility = View.GONE
        }

        if (colorChange) {
            homeTablayoutOverlayView.setBackgroundColor(
                getColor(
                    requireContext(),
                    R.color.black_50
                )
            )
        } else {
            homeTablayoutOverlayView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }

    private fun setHomeViewpagerOverlay(show: Boolean, colorChange: Boolean) {
        if (show) {
            homeViewpagerOverlayView.visibility = View.VISIBLE
        } else {
            homeViewpagerOverlayView.visibility = View.GONE
        }

        if (colorChange) {
            homeViewpagerOverlayView.setBackgroundColor(
                getColor(
                    requireContext(),
                    R.color.black_50
                )
            )
        } else {
            homeViewpagerOverlayView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }

    /**
     * Runs block once, on the first global layout in which the view has a positive measured size,
     * then removes its listener.
     */
    private fun <T : View> afterMeasured(view: T, block: T.() -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block(view)
                }
            }
        })
    }

    companion object {
        /**
         * Sent as the TOP_MENU parameter of every idle event.
         */
        private const val LEANPLUM_TOP_MENU_HOME = "Jalmebex"

        /**
         * Pixel margins, given in dp, subtracted from the visible frame before the banner
         * percentages apply; 0 lets the banner use the full width.
         */
        const val MINIMUM_HORIZONTAL_DIP = 0f
        const val MINIMUM_VERTICAL_DIP = 32f

        /**
         * API 23 and above resolve the colour against the context theme; older versions use the
         * deprecated overload.
         */
        fun getColor(context: Context, colorId: Int): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.resources.getColor(colorId, context.theme)
            } else {
                @Suppress("DEPRECATION") context.resources.getColor(colorId)
            }
        }
    }
}
