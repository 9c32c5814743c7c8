/*
 * Shows a web page in a WebView screen and turns links clicked inside it into native navigation,
 * browser launches, analytics events and Google sign-in. The fragment does not load pages itself:
 * it sends actions through `viewModel.dispatchAction`, and the view model answers with events that
 * `handleEvent` carries out, such as loading a URL, opening a detail screen or showing a dialog.
 * The custom `WebViewClient` decides for each navigation whether the WebView keeps it or whether
 * it goes to deep-link handling, the browser or another app. Google sign-in runs through
 * `launcher`. `selectedUserId`, captured from profile-edit URLs, later decides whether the
 * returned token links an account or checks for an existing one.
 */
package jp.jalmebex.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.NavigationClickListener
import jp.jalmebex.android.SelectableDialog
import jp.jalmebex.cast.setup
import jp.jalmebex.deeplinkmanager.DeepLinkManager
import jp.jalmebex.extensions.callBrowser
import jp.jalmebex.googleauthmanager.GoogleAuthManager
import jp.jalmebex.java.LeanplumEvent
import jp.jalmebex.java.LeanplumParamsProvider.ContentOpenParams
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.enums.LinkOpenType
import jp.jalmebex.leanplummanager.ContentOpenEvent
import jp.jalmebex.leanplummanager.LeanplumManager
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.webview.databinding.WebviewFragmentBinding
import jp.jalmebex.webview.toolbar.WebViewToolbarController
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt screen that also serves as the toolbar controller bound in the layout and as the navigation
 * click listener. The injected managers and the router must be in place before `onViewCreated`
 * runs, because every lazy argument and handler below uses them.
 */
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(R.layout.webview_fragment),
    WebViewToolbarController, NavigationClickListener {

    @Inject lateinit var buildConfigResolver: BuildConfigResolver
    @Inject lateinit var leanplumManager: LeanplumManager
    @Inject lateinit var deepLinkManager: DeepLinkManager
    @Inject lateinit var googleAuthManager: GoogleAuthManager
    @Inject lateinit var webViewRouter: WebViewRouter

    /**
     * Scoped to this fragment, so the action channel and event stream survive view re-creation but
     * not fragment removal.
     */
    internal val viewModel: WebViewViewModel by viewModels()

    /**
     * A missing "url" argument becomes "", which `onLoadWebView` treats as nothing to load.
     */
    private val url: String by lazy { requireArguments().getString("url") ?: "" }
    /**
     * `newInstance` never sets this key, so `getBoolean` yields false and the toolbar cast button
     * stays visible unless a caller builds the bundle itself.
     */
    private val fromAccount: Boolean by lazy { requireArguments().getBoolean("from_account") }
    /**
     * Full URLs whose pages must not offer pull-to-refresh. For example, a `webUrl` ending in "/"
     * plus "terms" gives the terms page. Only an exact string match with the start URL disables
     * it.
     */
    private val disableSwipeRefreshList: Array<String> by lazy {
        arrayOf(TERMS_URL, PRIVACY_POLICY_URL).map { buildConfigResolver.webUrl + it }.toTypedArray()
    }
    private val isToolbarVisible: Boolean by lazy {
        // Defaults to true, so the toolbar shows unless the caller turns it off.
        requireArguments().getBoolean("is_toolbar_visible", true)
    }
    private val title: String by lazy {
        requireArguments().getString("title") ?: ""
    }

    /**
     * Set in `onViewCreated` and cleared in `onDestroyView`. Every callback that can outlive the
     * view, such as WebView callbacks or events, reads it with `?.` and does nothing once it is
     * null.
     */
    private var binding: WebviewFragmentBinding? = null

    //Google認証の成功後にGoogleアカウントを連携する ユーザIDを保持する（-1の場合はGoogle新規登録）
    internal var selectedUserId = NO_USER_ID
    /**
     * Lets the login-page interception in the WebView client fire only for the first login
     * navigation during the fragment's life.
     */
    private var isOnce = true

    /**
     * Registered at construction, as the Activity Result API requires before the fragment is
     * started. On RESULT_OK it extracts a token. A null token, a cancelled result or any other
     * code does nothing. With a user id captured from a profile-edit page, the token links that
     * account; with `NO_USER_ID` it asks whether the Google account is already connected. It
     * launches in the view lifecycle scope, so it relies on the view existing when the result
     * arrives.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Timber.d("receive ActivityResult :$result")
        if (result.resultCode == Activity.RESULT_OK) viewLifecycleOwner.lifecycleScope.launch {
            googleAuthManager.getAccessTokenFromIntent(result.data)?.let {
                if (selectedUserId != NO_USER_ID) {
                    viewModel.dispatchAction.send(
                        WebViewViewModel.Action.ConnectGoogle(it, selectedUserId)
                    )
                } else {
                    viewModel.dispatchAction.send(
                        WebViewViewModel.Action.CheckGoogleAccountConnected(it)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Sentinel for "no profile being edited", meaning a new Google registration rather than
         * linking to an existing user.
         */
        private const val NO_USER_ID = -1
        // Paths under BuildConfigResolver.webUrl, the web site these pages belong to.
        private const val PRIVACY_POLICY_URL = "privacy"
        private const val TERMS_URL = "terms"

        /**
         * Puts only the URL and toolbar flag in the bundle. "title", "from_account",
         * "advertise_id" and "from_notification" are then read with their defaults: "", false, 0
         * and false.
         */
        fun newInstance(url: String, isToolbarVisible: Boolean): WebViewFragment {
            return WebViewFragment().apply {
                arguments = bundleOf(
                    "url" to url,
                    "is_toolbar_visible" to isToolbarVisible
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the binding so lifecycle and WebView callbacks can reach the views until
        // `onDestroyView`. Binding `controller` lets layout clicks call `clickBackIcon` and the
        // other controller methods.
        val binding = WebviewFragmentBinding.bind(view).also { this.binding = it }
        binding.controller = this

        // Exactly one cast button is visible: the one in the toolbar when the toolbar shows,
        // otherwise the floating one. The toolbar one is also hidden for account-originated
        // screens.
        binding.webViewToolbar.root.isVisible = isToolbarVisible
        binding.webViewToolbar.mediaRouteButton.isVisible = !fromAccount
        binding.webViewToolbar.mediaRouteButton.setup(requireContext(), R.color.pure_blue)
        binding.layoutCastButton.root.isVisible = isToolbarVisible.not()
        binding.layoutCastButton.mediaRouteButton.setup(requireContext(), R.color.white)

        binding.title = title
        // 0, the default of `getInt`, means no advertisement was requested; see the check further
        // down.
        val advertiseId = requireArguments().getInt("advertise_id")

        if (url in disableSwipeRefreshList) {
            binding.webViewRefreshLayout.isEnabled = false
        }

        // Starts collecting view-model events for as long as the view lives. Page loads happen
        // only in `handleEvent`, so without this collector `onLoadWebView` would dispatch actions
        // that never reach the WebView.
        viewModel.event.onEach(::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        val webView = binding.webView

        // A fresh screen configures the WebView and requests the start URL. A re-created screen
        // restores the saved back/forward history instead of reloading.
        if (savedInstanceState == null) onLoadWebView(url) else webView.restoreState(
            savedInstanceState
        )

        binding.webViewRefreshLayout.apply {
            setColorSchemeResources(R.color.pure_blue)
            setOnRefreshListener { webView.reload() }
        }

        // Consumes only the key-up of Back, and only while the WebView has history. Key-down
        // events and Back on the first page return false, so the activity's normal back handling
        // runs.
        webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                webView.canGoBack() &&
                event.action == KeyEvent.ACTION_UP
            ) {
                webView.goBack()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // A non-zero advertisement id asks the view model for the ad's URL, which comes back as
        // `ReceiveAdvertiseUrl`.
        if (advertiseId != 0) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.dispatchAction.send(
                    WebViewViewModel.Action.GetAdvertiseUrl(advertiseId)
                )
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Restores WebView history from the same bundle that `onSaveInstanceState` filled
            // through `saveState`.
            this.binding?.webView?.restoreState(savedInstanceState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the WebView's history into the fragment state so `restoreState` can rebuild it
        // after re-creation.
        this.binding?.webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Destroys the WebView while the binding still references it; after this, callbacks see a
        // null binding and stop.
        this.binding?.webView?.destroy()
        this.binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregisters the sign-in launcher when the fragment itself is destroyed, not merely its
        // view, so a result can still arrive across view re-creation.
        this.launcher.unregister()
        super.onDestroy()
    }

    /**
     * The toolbar back icon first walks back through WebView history, and leaves the screen only
     * when there is none.
     */
    override fun clickBackIcon() {
        val webview = this.binding?.webView
        if (webview != null && webview.canGoBack()) {
            webview.goBack()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Sends one activity back press per entry on the parent back stack. For example, with 3
     * entries it presses back three times, returning to the screen below all of them.
     */
    override fun onHomeClicked() {
        var count = parentFragmentManager.backStackEntryCount
        while (count > 0) {
            activity?.onBackPressed()
            count--
        }
    }

    /**
     * Carries out each view-model event on the main thread within the view lifecycle. Event types
     * not listed are ignored.
     */
    private fun handleEvent(event: WebViewViewModel.Event) {
        when (event) {
            is WebViewViewModel.Event.LoadWebView -> {
                val webview = this.binding?.webView ?: return
                // An empty header map uses the plain `loadUrl` overload; otherwise the headers go
                // with the request.
                if (event.header.isEmpty()) {
                    webview.loadUrl(event.url)
                } else {
                    webview.loadUrl(event.url, event.header)
                }
            }
            WebViewViewModel.Event.ReloadWebView -> {
                this.binding?.webView?.reload()
            }
            is WebViewViewModel.Event.NavigateMeta -> {
                val metaId = event.homeMeta.metaId
                val parentMetaId = event.homeMeta.parentMetaId
                // The referrer shelf name falls back to the meta's name when the deep link carried
                // no "rsn". A null downloadable flag counts as false.
                val rsn = event.rsnValue ?: event.homeMeta.name
                val isDownloadable = event.homeMeta.isDownloadable ?: false
                leanplumManager.sendContentOpenEvent(
                    ContentOpenEvent.Track.DeeplinkInternalWebView(
                        ContentOpenParams(
                            targetMetaId = metaId, parentMetaId = parentMetaId,
                            referrerShelfName = rsn, enableDownload = isDownloadable
                        )
                    )
                )
                navigateToDetailScreen(event.homeMeta)
            }
            is WebViewViewModel.Event.ReceiveAdvertiseUrl -> {
                // The push-advertisement open event is tracked only when the screen was opened
                // from a notification.
                val fromNotification = requireArguments().getBoolean("from_notification")
                if (fromNotification) {
                    leanplumManager.sendContentOpenEvent(
                        ContentOpenEvent.Track.DeeplinkPushAdvertise(
                            ContentOpenParams(
                                targetMetaId = event.advertiseId,
                                referrerShelfName = "", enableDownload = false
                            )
                        )
                    )
                }

                // Only BROWSER leaves the app. WEBVIEW and every unrecognized type load inside
                // this WebView.
                when (LinkOpenType.getTypeOf(event.linkOpenType)) {
                    LinkOpenType.WEBVIEW -> onLoadWebView(event.url)
                    LinkOpenType.BROWSER -> {
                        activity?.callBrowser(event.url)
                    }
                    else -> {
                        onLoadWebView(event.url)
                    }
                }
            }
            is WebViewViewModel.Event.ConnectionComplete -> {
                // A connected account logs in with the same token. Otherwise the view model checks
                // whether Google registration is possible, and a third-party login failure is
                // tracked.
                if (event.isConnected) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.dispatchAction.send(
                            WebViewViewModel.Action.LoginGoogle(event.accessToken)
                        )
                    }
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.dispatchAction.send(
                            WebViewViewModel.Action.CheckEnableGoogleRegistered
                        )
                    }
                    leanplumManager.trackEvent(LeanplumEvent.LOGIN_IN_FAILED_WITH_3RD_PARTY)
                }
            }
            is WebViewViewModel.Event.ShowErrorDialog -> {
                // Revokes Google access first, so a later sign-in starts fresh, then shows the
                // error's message, or an empty one if the throwable has none.
                googleAuthManager.revokeGoogleAccess()

                SelectableDialog.DialogBuilder(this)
                    .setTitle(getString(R.string.ask_error))
                    .setMessage(event.t.message ?: "")
                    .setPositiveButton(getString(R.string.ask_close_default)) {}
                    .unsetNegativeButton()
                    .build().show(childFragmentManager, SelectableDialog::class.simpleName)
                leanplumManager.trackEvent(LeanplumEvent.LOGIN_IN_FAILED_WITH_3RD_PARTY)
            }
            is WebViewViewModel.Event.ShowRegisteredDialog -> {
                // Only the "new register" button requests the registration URL, after revoking
                // access. The other button does nothing by itself, and dismissing the dialog also
                // revokes access.
                SelectableDialog.DialogBuilder(this)
                    .setTitle(getString(R.string.ask_google_login))
                    .setPositiveButton(getString(R.string.ask_new_register)) {
                        googleAuthManager.revokeGoogleAccess()
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.dispatchAction.send(
                                WebViewViewModel.Action.GetMemberRegisteredUrl
                            )
                        }
                    }
                    .setNegativeButton(getString(R.string.ask_login_and_connect)) { }
                    .setOnDismissListener {
                        googleAuthManager.revokeGoogleAccess()
                    }
                    .build().show(childFragmentManager, SelectableDialog::class.simpleName)
            }
            is WebViewViewModel.Event.ShowNotRegisteredDialog -> {
                // Cancelling is disabled, so the close button, which revokes Google access, is the
                // way to leave this dialog.
                SelectableDialog.DialogBuilder(this)
                    .setTitle(getString(R.string.ask_google_login))
                    .setMessage(event.description)
                    .setPositiveButton(getString(R.string.ask_close_default)) {
                        googleAuthManager.revokeGoogleAccess()
                    }
                    .unsetNegativeButton()
                    .disableCancel()
                    .build().show(childFragmentManager, SelectableDialog::class.simpleName)
            }
            is WebViewViewModel.Event.RegisteredMember -> {
                activity?.callBrowser(event.url)
            }
            // A successful Google login is tracked, then the router moves to the top screen.
            WebViewViewModel.Event.GoogleLoginComplete -> {
                leanplumManager.trackEvent(LeanplumEvent.LOGGED_IN_WITH_3RD_PARTY)
                webViewRouter.toTopActivityWhenGoogleLoggedIn()
            }
            else -> Unit
        }
    }

    private fun navigateToDetailScreen(meta: HomeMeta) {
        // Series and season metas open the program screen, and episodes open the episode activity.
        // Any other scheme id does nothing here, though its open event was already tracked.
        when (MetaType[meta.schemeId]) {
            MetaType.Series, MetaType.Season -> {
                webViewRouter.toProgramFragment(meta.metaId)
            }
            MetaType.Episode -> {
                webViewRouter.toEpisodeActivity(meta.metaId)
            }
            else -> Unit
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun onLoadWebView(url: String) {
        // Blank URLs and a missing view are ignored. Settings and clients are applied again on
        // every call, so each load starts from the same configuration: JavaScript and DOM storage
        // on, no cache, and the view model's user agent.
        if (url.isBlank()) return
        val webView = this.binding?.webView ?: return

        webView.settings.apply {
            javaScriptEnabled = true
            userAgentString = viewModel.userAgentString
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            databaseEnabled = true
        }

        webView.webChromeClient = WebChromeClient()
        // Remote inspection of web contents is turned on only in debug builds.
        if (buildConfigResolver.isDebug) WebView.setWebContentsDebuggingEnabled(true)
        webView.webViewClient = createWebViewClient()

        // The page is loaded later, when the view model answers with a `LoadWebView` event that
        // may carry headers.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(WebViewViewModel.Action.LoadWebView(url))
        }
    }

    private fun createWebViewClient(): WebViewClient = object : WebViewClient() {

        // Legacy overload, still called on older platform versions. Both overloads share the
        // private decision below and fall back to the default behaviour when it declines.
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (shouldOverrideUrlLoading(Uri.parse(url))) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return if (shouldOverrideUrlLoading(request.url)) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        // Order matters. A host outside the web domain and the listed third-party domains is
        // consumed here and goes to deep-link handling: jpparavi links open in the app, other URLs
        // in the browser. Only pages of those domains (and URIs without a host) reach the steps below.
        private fun shouldOverrideUrlLoading(uri: Uri): Boolean {
            Timber.d("shouldOverrideUrlLoading :$uri")

            // ドメインが有効でなければdeepLink処理を行う
            uri.host?.let { host ->
                if (getValidDomains().none { isHostOf(host, it) }) {
                    checkMetaIdFromDeeplink(uri)
                    return true
                }
            }

            val pathSegments = uri.pathSegments
            // Ranking display links open the canvas screen. The checks below still run afterwards
            // for the same URI.
            if (uri.host == "display") {
                if (pathSegments.size > 0) {
                    if (pathSegments[0].isNotEmpty()) {
                        if (pathSegments[0] == "ranking") {
                            webViewRouter.toCanvasFragment(requireContext(), uri, activity)
                        }
                    }
                }
            }

            // The first web-domain login page reached here triggers one extra request for the
            // fragment's start URL. Returning false also lets the WebView load the login page
            // itself.
            if (isJalmebexLoginPage(uri) && isOnce) {
                isOnce = false
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.dispatchAction.send(WebViewViewModel.Action.LoadWebView(url))
                }
                return false
            }

            // Remembers the id from a profile-edit page so a later Google result links that user.
            // For example, "/profiles/42/edit" sets 42, while a non-numeric id is logged and the
            // previous value stays.
            if (pathSegments.size == 3 && pathSegments[0] == "profiles" && pathSegments[2] == "edit") {
                try {
                    selectedUserId = pathSegments[1].toInt()
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
            }

            return when {
                // Google OAuth or connect links are never loaded in the page; they start the
                // native sign-in flow through the launcher instead.
                uri.path == "/google/oauth" || "google/connect" in uri.toString() -> {
                    authGoogle()
                    true
                }
                else -> {
                    // Every other in-domain URL gets an `account_type` query parameter. Only when
                    // the result's path is exactly "/" is it handed to an external activity; any
                    // other path returns false and stays in the WebView. A missing handler app
                    // still counts as consumed.
                    try {
                        val mURI = setAccountType(uri)
                        if (!urlSchemeCheck(mURI)) return false
                        startActivity(Intent(Intent.ACTION_VIEW, mURI))
                        true
                    } catch (exception: ActivityNotFoundException) {
                        true
                    }
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shows the layout's loading indicator only when the load was not started by
            // pull-to-refresh, whose spinner is already showing.
            this@WebViewFragment.binding?.apply { isLoading = !webViewRefreshLayout.isRefreshing }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            // Runs the header-hiding script after every finished page, because each new page
            // brings its own header.
            removingHeader(view)

            this@WebViewFragment.binding?.apply {
                isLoading = false
                webViewRefreshLayout.isRefreshing = false
                // A title passed in the arguments wins over the page's own `<title>`.
                if (this@WebViewFragment.title.isNotBlank()) {
                    title = this@WebViewFragment.title
                } else {
                    title = view.title
                }
            }
        }

        // ページ内の最初の header 要素を非表示にする
        private fun removingHeader(view: WebView) {
            view.loadUrl("javascript:(function() {document.getElementsByTagName('header')[0].style['display']='none'})()")
        }

        // Newer error callback; it unpacks the request and error into the legacy overload's
        // parameters.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
        }
    }

    private fun checkMetaIdFromDeeplink(uri: Uri) {
        when {
            // This exact URL opens the system's app-details settings for this package instead of
            // routing by host.
            uri.toString() == "jpparavi://account/settings/ospermission" -> {
                context?.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context?.packageName, null)
                })
            }
            // For the app's own scheme, the host picks the destination. Unknown hosts are ignored.
            isJpJalmebexScheme(uri) -> {
                val pathSegments = uri.pathSegments
                when (uri.host) {
                    "auth" -> {
                        // Auth links go to the router only when they carry a non-empty "token"
                        // query parameter.
                        if (!uri.getQueryParameter("token").isNullOrEmpty()) {
                            webViewRouter.handleDeepLink(uri)
                        }
                    }
                    "mylist" -> {
                        if (pathSegments.size > 0) {
                            if (pathSegments[0].isNotEmpty()) {
                                webViewRouter.toMyListFragment(requireContext(), uri)
                            }
                        }
                    }
                    "browse" -> {
                        // The palette id comes from the last path segment, and 0 means missing or
                        // non-numeric. For example, "…/browse/editorial/12" gives 12 and opens the
                        // editorial palette list. "…/browse/person/12" is tracked and then opens
                        // the genre list. Any other first segment opens the genre list without
                        // tracking.
                        val paletteId = getPaletteId(uri.lastPathSegment)
                        if (pathSegments.size > 0 && paletteId != 0) {
                            if (pathSegments[0] == "editorial") {
                                leanplumManager.sendContentOpenEvent(
                                    ContentOpenParams(
                                        targetMetaId = paletteId
                                    ).let { params ->
                                        ContentOpenEvent.Track.DeeplinkEditorialList(
                                            params
                                        )
                                    }
                                )
                                navigateToPaletteObjectListFragment(paletteId, uri)
                            } else {
                                if (pathSegments[0] == "person") {
                                    leanplumManager.sendContentOpenEvent(
                                        ContentOpenParams(
                                            targetMetaId = paletteId
                                        ).let { params ->
                                            ContentOpenEvent.Track.DeeplinkPersonList(params)
                                        }
                                    )
                                }
                                navigateToGenreListFragment(paletteId)
                            }
                        }
                    }
                    "add_favorite" -> {
                        if (pathSegments.size > 0) {
                            if (pathSegments[0].isNotEmpty()) {
                                try {
                                    activity?.let {
                                        // Adds a favorite only for a numeric first segment; a
                                        // non-numeric one is silently dropped.
                                        deepLinkManager.addFavoriteIfValid(
                                            pathSegments[0].toInt(),
                                            it.supportFragmentManager
                                        )
                                    }
                                } catch (exception: NumberFormatException) {
                                    // nop
                                }
                            }
                        }
                    }
                    "genre" -> {
                        if (pathSegments.size > 0) {
                            if (pathSegments[0].isNotEmpty()) {
                                webViewRouter.handleDeepLink(uri)
                            }
                        }
                    }
                    "advertisement" -> {
                        if (pathSegments.size > 0) {
                            if (pathSegments[0].isNotEmpty()) {
                                try {
                                    // A numeric advertisement id asks the view model for the ad
                                    // URL, handled like the start-up advertisement.
                                    val advertiseId = pathSegments[0].toInt()
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        viewModel.dispatchAction.send(
                                            WebViewViewModel.Action.GetAdvertiseUrl(
                                                advertiseId
                                            )
                                        )
                                    }
                                } catch (exception: NumberFormatException) {
                                    // nop
                                }
                            }
                        }
                    }
                    "watch", "meta", "title" -> {
                        // The meta id is the first path segment, or else whatever follows the last
                        // "=" in the whole URI. For example, "…://watch?id=77" has no path
                        // segments and yields 77. A non-numeric id fetches nothing.
                        val metaIdStr = if (pathSegments.size > 0) {
                            pathSegments[0]
                        } else {
                            uri.toString().substring(uri.toString().lastIndexOf("=") + 1)
                        }
                        try {
                            fetchMeta(metaIdStr.toInt(), uri.getQueryParameter("rsn"))
                        } catch (exception: NumberFormatException) {
                            // nop
                        }
                    }
                    "display" -> {
                        if (pathSegments.size > 0) {
                            if (pathSegments[0].isNotEmpty()) {
                                if (pathSegments[0] == "ranking") {
                                    webViewRouter.toCanvasFragment(requireContext(), uri, activity)
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> activity?.callBrowser(uri.toString())
        }
    }

    private fun urlSchemeCheck(uri: Uri?): Boolean = (uri?.path == "/")

    /**
     * The sign-in intent's result comes back to `launcher` above.
     */
    private fun authGoogle() = launcher.launch(googleAuthManager.getSignInIntent())

    private fun fetchMeta(metaId: Int, rsn: String?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dispatchAction.send(WebViewViewModel.Action.GetMeta(metaId, rsn))
        }
    }

    private fun navigateToPaletteObjectListFragment(paletteId: Int, uri: Uri) {
        webViewRouter.toPaletteObjectListFragment(
            paletteId.toString(), uri.getQueryParameter("rsn") ?: ""
        )
    }

    private fun navigateToGenreListFragment(paletteId: Int) {
        webViewRouter.toGenreListFragment(paletteId)
    }

    /**
     * A null or non-numeric segment gives 0, which the browse branch treats as invalid.
     */
    private fun getPaletteId(lastPathSegment: String?): Int = try {
        lastPathSegment?.toInt() ?: 0
    } catch (exception: NumberFormatException) {
        0
    }

    // URLがDeeplinkかどうかをチェックする
    private fun isJpJalmebexScheme(uri: Uri): Boolean {
        val scheme = uri.scheme
        return scheme == "jpparavi"
    }

    /**
     * True only for an exact web-domain host (case-sensitive), a path starting with "/login", and
     * a host not matching any third-party domain.
     */
    private fun isJalmebexLoginPage(uri: Uri): Boolean {
        val path = uri.path
        val host = uri.host
        return !path.isNullOrEmpty() &&
            !host.isNullOrEmpty() &&
            host == buildConfigResolver.webDomain &&
            path.startsWith("/login") &&
            getValidThirdPartyDomains().none { isHostOf(host, it) }
    }

    private fun isHostOf(host: String, domain: String): Boolean {
        if (domain.isEmpty()) return false
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }

    // WebView 用 ドメイン
    private fun getValidDomains(): List<String> =
        mutableListOf<String>().apply {
            add(buildConfigResolver.webDomain)
            addAll((getValidThirdPartyDomains()))
        }

    // 外部サービス 用 ドメイン
    private fun getValidThirdPartyDomains(): List<String> =
        listOf(
            "nikkei.co.jp",
            "nikkeibp.co.jp",
            "nikkei.com",
            "facebook.com",
            "twitter.com",
            "yahoo.co.jp",
            "yahoo.jp"
        )

    private fun setAccountType(uri: Uri): Uri {
        return try {
            val oldQuery = uri.query
            val combineQuery = if (oldQuery == null) {
                "account_type=" + getAccountType(uri.toString())
            } else {
                oldQuery + "&account_type=" + getAccountType(uri.toString())
            }
            val newUri = URI(
                uri.scheme, uri.authority, uri.path, combineQuery, uri.fragment
            )
            Uri.parse(newUri.toString())
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            uri
        }
    }

    /**
     * Searches the whole URL text, query included, and the first listed service whose name appears
     * wins. Returns null when none matches.
     */
    private fun getAccountType(uri: String): String? {
        return when {
            uri.contains("nikkei") -> "日経"
            uri.contains("facebook") -> "Facebook"
            uri.contains("twitter") -> "Twitter"
            uri.contains("yahoo") -> "Yahoo!"
            else -> null
        }
    }
}
