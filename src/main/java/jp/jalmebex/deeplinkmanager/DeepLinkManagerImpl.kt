/*
 * Interprets app deep-link URIs and supplies the data the linked screens need. The isValid and
 * select methods are pure checks on a Uri's scheme, host, path and query. The Flow methods wrap
 * repository lookups and map their results, and most of them turn errors into null, false,
 * MetaType.None or an empty string. addFavoriteIfValid does its work on a private IO scope, then
 * switches to the main thread to show a toast through a shared queue that keeps one toast visible
 * at a time. isValidSpecialPaletteDeepLink stores mbListLayout as a side effect, so
 * getMbListLayoutValue only has a value after that flow has been collected.
 */
package jp.jalmebex.deeplinkmanager

import android.net.Uri
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import jp.jalmebex.advertisings.AdvertisingRepository
import jp.jalmebex.android.BuildConfigResolver
import jp.jalmebex.android.DeviceService
import jp.jalmebex.android.FavoriteCustomToast
import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.java.MetaType
import jp.jalmebex.java.enums.SchemeId
import jp.jalmebex.metas.MetaRepository
import jp.jalmebex.model.home.HomeMeta
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.palettes.PalettesRepository
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.tokenusecase.TokenUseCase
import jp.jalmebex.users.UserFavoriteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class DeepLinkManagerImpl @Inject constructor(
    private val deviceService: DeviceService,
    private val buildConfigResolver: BuildConfigResolver,
    private val preferenceRepository: PreferenceRepository,
    private val metaRepository: MetaRepository,
    internal val userFavoriteRepository: UserFavoriteRepository,
    private val palettesRepository: PalettesRepository,
    private val advertisingRepository: AdvertisingRepository,
    internal val tokenUseCase: TokenUseCase,
    internal val resourceResolver: ResourceResolver,
) : DeepLinkManager {

    companion object {
        /**
         * Compared for exact equality with uri.scheme by every custom-scheme check below.
         */
        private const val JALMEBEX_SCHEME = "jpparavi"

        private const val HOST_BROWSE = "browse"
        private const val HOST_HOME = "home"
        private const val HOST_WATCH = "watch"
        private const val HOST_TITLE = "title"
        private const val HOST_DISPLAY = "display"
        private const val HOST_MYLIST = "mylist"
        private const val HOST_ACCOUNT = "account"
        private const val HOST_ADD_FAVORITE = "add_favorite"
        private const val HOST_ADVERTISEMENT = "advertisement"

        /**
         * Value of the rdl query parameter that isInAppDeeplink treats as an in-app link.
         */
        private const val RSL_DEFAULT_IN_APP = "inapp"
        /**
         * The ranking and permission paths start with a slash because they are compared with the
         * whole uri.path. Editorial and person are compared with the first path segment, which has
         * no slash.
         */
        private const val PATH_RANKING = "/ranking"
        private const val PATH_EDITORIAL = "editorial"
        private const val PATH_PERSON = "person"
        private const val PATH_SETTING_PERMISSION = "/settings/ospermission"
    }

    /**
     * Written for every palette seen by isValidSpecialPaletteDeepLink, even one that is then
     * rejected. It stays null until that flow emits.
     */
    internal var mbListLayout: String? = null
    /**
     * FIFO queue whose head is the toast on screen. It is created lazily by stackToast and shared
     * by every dismiss listener.
     */
    private var toasts: ArrayList<FavoriteCustomToast>? = null

    /**
     * Has its own Job on the IO dispatcher, so launched work is not tied to the lifecycle of the
     * fragment that asked for it.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    override fun selectMyListTab(uri: Uri?): String? {
        if (uri?.host == HOST_MYLIST && uri.pathSegments.size == 1) {
            when (uri.pathSegments[0]) {
                "favorite", "download", "viewing_history", "continue_watching", "on_rental" -> {
                    return uri.pathSegments[0]
                }
            }
        }
        return null
    }

    /**
     * Used with matches, which must cover the whole scheme, so only "http" and "https" pass.
     */
    private val protocolRegex = Regex("^https?")

    override fun isValidWatchDeepLink(uri: Uri?): Boolean {
        return (uri?.scheme == JALMEBEX_SCHEME &&
                uri.host == HOST_WATCH &&
                uri.pathSegments.size == 1) ||
            (uri?.scheme?.matches(protocolRegex) == true &&
                uri.host == buildConfigResolver.webDomain &&
                uri.pathSegments.size == 2 && uri.pathSegments[0] == HOST_WATCH)
    }

    override fun isValidMyListDeepLink(uri: Uri?): Boolean =
        uri?.scheme == JALMEBEX_SCHEME &&
            uri.host == HOST_MYLIST &&
            uri.pathSegments.size == 1

    /**
     * Whole-path equality, so a trailing slash or any extra segment fails.
     */
    override fun isValidOsPermissionDeepLink(uri: Uri?): Boolean =
        uri?.scheme == JALMEBEX_SCHEME &&
            uri.host == HOST_ACCOUNT &&
            uri.path == PATH_SETTING_PERMISSION

    override fun isValidAddFavoriteDeepLink(uri: Uri?): Boolean =
        uri?.scheme == JALMEBEX_SCHEME &&
            uri.host == HOST_ADD_FAVORITE &&
            uri.pathSegments.size == 1

    override fun isValidHomeDeepLink(uri: Uri?): Boolean =
        uri?.scheme == JALMEBEX_SCHEME && uri.host == HOST_HOME

    /**
     * Only the first segment is checked, so links with more segments after editorial still pass.
     */
    override fun isValidPaletteDeepLink(uri: Uri?): Boolean =
        (uri?.scheme == JALMEBEX_SCHEME && uri.host == HOST_BROWSE &&
            uri.pathSegments.firstOrNull() == PATH_EDITORIAL)

    override fun isValidAdvertisementDeepLink(uri: Uri?): Boolean =
        uri?.scheme == JALMEBEX_SCHEME && uri.host == HOST_ADVERTISEMENT

    /**
     * Emits the palette when its schema is the special or recommend-to-last-watched scheme, and
     * null otherwise. Any upstream error becomes a single null. transformLatest drops work for an
     * older palette when a newer one arrives.
     */
    override fun isValidSpecialPaletteDeepLink(idKey: String): Flow<Palette?> =
        palettesRepository.getPaletteForSearch(idKey)
            .transformLatest { palette ->
                mbListLayout = palette.values?.mbListLayout
                emitAll(
                    if (palette.schemaId == SchemeId.SPECIAL_PALETTE.id ||
                        palette.schemaId == SchemeId.RECOMMEND_TO_LAST_WATCHED_SCHEME_ID.id
                    ) flowOf(palette) else flowOf(null)
                )
            }.catch { emit(null) }

    override fun getMbListLayoutValue(): String? = mbListLayout

    override fun isValidPersonDeepLink(uri: Uri?): Boolean =
        (uri?.scheme == JALMEBEX_SCHEME && uri.host == HOST_BROWSE &&
            uri.pathSegments.firstOrNull() == PATH_PERSON)

    /**
     * Forces isDownloadable to false for schemeId 3 or 4. For example, true with schemeId 3
     * becomes false, and null becomes false for any scheme.
     */
    override fun getHomeMeta(metaId: Int): Flow<HomeMeta?> =
        metaRepository.getHomeMeta(metaId).map { homeMeta ->
            homeMeta.copy(
                isDownloadable = (
                    homeMeta.isDownloadable == true &&
                        (homeMeta.schemeId != 3 && homeMeta.schemeId != 4)
                    )
            )
        }

    /**
     * Emits the first parent's id, or null when the list is empty. Errors are not caught here and
     * reach the collector.
     */
    override fun getParentMeta(metaId: Int): Flow<Int?> =
        metaRepository.getParentMeta(metaId).transformLatest { metas ->
            val metaId = metas.getOrNull(0)?.id
            emitAll(if (metaId != null) flowOf(metaId) else flowOf(null))
        }

    override fun isValidTitleDeepLink(uri: Uri?): Boolean =
        uri?.scheme == JALMEBEX_SCHEME && uri.host == HOST_TITLE

    /**
     * Holds the same five segments that selectMyListTab accepts.
     */
    private val myListSegments = listOf(
        "favorite",
        "download",
        "continue_watching",
        "on_rental",
        "viewing_history"
    )

    override fun containsMyListSegment(segment: String): Boolean =
        myListSegments.contains(segment)

    /**
     * Ignores download when the device cannot download, and viewing_history when the user is
     * logged out.
     */
    override fun isIgnoreDeepLink(segment: String): Boolean =
        (segment == "download" && !deviceService.isDownloadSupported()) ||
            loginActivityToViewingHistory(segment)

    override fun loginActivityToViewingHistory(segment: String): Boolean =
        segment == "viewing_history" && !preferenceRepository.isLoggedIn()

    override fun isLoggedIn(): Boolean = preferenceRepository.isLoggedIn()

    override fun addFavoriteIfValid(metaId: Int, fragmentManager: FragmentManager) {
        // A logged-out user gets no request and no toast.
        if (!preferenceRepository.isLoggedIn()) return
        scope.launch {
            metaRepository.getMetaIfUnknown(metaId)
                .transformLatest { metas ->
                    emitAll(
                        metas.favoriteMetaId?.let { favoriteMetaId ->
                            tokenUseCase.tokenProcessor { type, token ->
                                userFavoriteRepository.add(type, token, favoriteMetaId)
                            }
                        } ?: flowOf(false)
                    )
                }.catch { emit(false) }
                .collectLatest { result ->
                    withContext(Dispatchers.Main) {
                        if (result) {
                            setCustomToast(
                                fragmentManager,
                                resourceResolver.getString(R.string.toast_text_add_favorite)
                            )
                        } else {
                            setCustomToast(
                                fragmentManager,
                                resourceResolver.getString(R.string.toast_text_add_favorite_error)
                            )
                        }
                    }
                }
        }
    }

    /**
     * The previous toast is captured before stacking so the lookup cannot return the new one.
     * Example: with A visible, queue [A]; adding B gives [A,B] and B is not shown yet. Dismissing
     * A fires its listener, which removes A and shows B.
     */
    internal fun setCustomToast(fragmentManager: FragmentManager, toastString: String) {
        val prevToast = getPrevToast(fragmentManager)
        stackToast(FavoriteCustomToast.newInstance(toastString), fragmentManager)
        prevToast?.dismiss()
    }

    private fun getPrevToast(manager: FragmentManager): FavoriteCustomToast? {
        // Returns the last FavoriteCustomToast in the manager's fragment list, or null when there
        // is none.
        if (manager.fragments.isEmpty()) return null
        val customToasts: MutableList<FavoriteCustomToast> = ArrayList()
        for (fragment in manager.fragments) {
            if (fragment is FavoriteCustomToast) customToasts.add(fragment)
        }
        if (customToasts.isNotEmpty()) {
            return customToasts[customToasts.size - 1]
        }
        return null
    }

    private fun stackToast(toast: FavoriteCustomToast, fragmentManager: FragmentManager) {
        if (toasts == null) {
            toasts = ArrayList()
        }
        toasts?.let {
            it.add(toast)

            // Only a toast that lands in an empty queue is shown at once. Later toasts wait for
            // the head's dismissal.
            if (it.size == 1) {
                toast.show(fragmentManager)
            }

            // Each toast's listener shares this one queue. On dismiss, the head (the visible
            // toast) is dropped and the next waiting toast is shown; it stays at the head while
            // it is visible. With nothing waiting, the lookup throws and the queue is left empty.
            toast.setOnDismissListener(object : FavoriteCustomToast.OnDismissListener {
                override fun onDismiss() {
                    try {
                        it.removeAt(0) // The first toast is the currently visible toast
                        val stashedToast = it[0] // The next toast, now first, stays in the queue while visible
                        stashedToast.show(fragmentManager) // Show the toast
                    } catch (e: IndexOutOfBoundsException) {
                        // No toast is waiting to be shown
                    }
                }
            })
        }
    }

    /**
     * For a null uri the call chain yields null, which isNullOrEmpty treats as empty, so the
     * result is false. The result is true only for a non-empty token value.
     */
    override fun isContainToken(uri: Uri?): Boolean = !uri?.getQueryParameter("token")
        .isNullOrEmpty()

    override fun isInAppDeeplink(uri: Uri?): Boolean =
        uri?.getQueryParameter("rdl") == RSL_DEFAULT_IN_APP

    /**
     * Maps the meta's schemaId through MetaType.get. Any error emits MetaType.None instead.
     */
    override fun getSchemaIdMetaType(metaId: Int): Flow<MetaType> =
        metaRepository.getMetaIfUnknown(metaId)
            .transformLatest { meta -> emitAll(flowOf(MetaType.get(meta.schemaId))) }
            .catch { emit(MetaType.None) }

    /**
     * Emits an empty string when the url is null or the lookup fails.
     */
    override fun getAdvertisingUrl(advertiseId: Int): Flow<String> =
        advertisingRepository.getAdvertise(advertiseId).map { advertising ->
            advertising.url ?: ""
        }.catch { emit("") }

    override fun isValidRankingDeepLink(uri: Uri?): Boolean =
        uri?.scheme == JALMEBEX_SCHEME && uri.host == HOST_DISPLAY &&
            PATH_RANKING == uri.path
}
