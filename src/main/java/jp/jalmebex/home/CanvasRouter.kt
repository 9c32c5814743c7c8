package jp.jalmebex.home

import android.net.Uri
import jp.jalmebex.java.enums.ServiceType

/**
 * Navigation targets a canvas screen can open without knowing how they are hosted.
 */
interface CanvasRouter {
    fun handleDeepLink(uri: Uri)
    fun toWatchingFragment(isToolbarVisible: Boolean)
    fun toFavoriteFragment(isToolbarVisible: Boolean)
    fun toWebViewFragment(url: String)
    fun toEpisodeActivity(metaId: Int)
    fun toProgramFragment(metaId: Int)
    /**
     * Defaults let callers pass only genreId for a plain genre list.
     */
    fun toGenreListFragment(
        genreId: Int,
        serviceType: ServiceType = ServiceType.NONE,
        paletteSortOrder : String = "",
        rankingPeriod: String = "",
        isRanking : Boolean = false,
        paletteName: String = ""
    )

    fun toPaletteVerticalFragment(
        paletteId: String,
        idKey: String,
        title: String
    )

    fun toPaletteObjectListFragment(
        paletteId: String,
        idKey: String,
        title: String,
        titleType: String,
        textArea: String,
        tips: String
    )

    /**
     * Same parameters as the object-list variant, so a caller can switch between them by call
     * alone.
     */
    fun toSpecialPaletteVerticalFragment(
        paletteContext: String,
        paletteId: String,
        idKey: String,
        isBadgeVisible: Boolean,
        title: String,
        paletteSortOrder: String,
        titleType: String,
        textArea: String,
        tips: String,
        recommendKey: String
    )

    fun toSpecialPaletteObjectListFragment(
        paletteContext: String,
        paletteId: String,
        idKey: String,
        isBadgeVisible: Boolean,
        title: String,
        paletteSortOrder: String,
        titleType: String,
        textArea: String,
        tips: String,
        recommendKey: String
    )

    fun toMigrationGuidanceFragment()
}
