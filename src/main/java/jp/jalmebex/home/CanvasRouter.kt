/*
 * Navigation contract for the home canvas: each method opens one destination, such as a screen
 * keyed by a meta ID, genre ID or palette ID, a web view for a URL, or a deep link. Palette routes
 * pass display text such as the palette name, canvas header and title fields. The special variants
 * also carry context, sort and recommendation data.
 */
package jp.jalmebex.home

import android.net.Uri
import jp.jalmebex.java.enums.ServiceType

interface CanvasRouter {
    fun handleDeepLink(uri: Uri)
    fun toWatchingFragment(isToolbarVisible: Boolean)
    fun toFavoriteFragment(isToolbarVisible: Boolean)
    fun toWebViewFragment(url: String)
    fun toEpisodeActivity(metaId: Int)
    fun toProgramFragment(metaId: Int)
    /**
     * Only the genre ID is required; callers that skip the filters get a NONE service type, empty
     * sort and period strings, no header and an empty canvas header.
     */
    fun toGenreListFragment(
        genreId: Int,
        serviceType: ServiceType = ServiceType.NONE,
        sort : String = "",
        period: String = "",
        withHeader : Boolean = false,
        canvasHeader: String = ""
    )

    fun toPaletteVerticalFragment(
        paletteId: String,
        paletteName: String,
        canvasHeader: String
    )

    fun toPaletteObjectListFragment(
        paletteId: String,
        paletteName: String,
        canvasHeader: String,
        titleType: String,
        titleTextArea: String,
        titleTips: String
    )

    /**
     * Takes the object-list route's fields plus a context string, a badge flag, a sort order and a
     * recommend key.
     */
    fun toSpecialPaletteVerticalFragment(
        context: String,
        paletteId: String,
        paletteName: String,
        badgeOnList: Boolean,
        canvasHeader: String,
        sortOrder: String,
        titleType: String,
        titleTextArea: String,
        titleTips: String,
        recommendKey: String
    )

    fun toSpecialPaletteObjectListFragment(
        context: String,
        paletteId: String,
        paletteName: String,
        badgeOnList: Boolean,
        canvasHeader: String,
        sortOrder: String,
        titleType: String,
        titleTextArea: String,
        titleTips: String,
        recommendKey: String
    )

    fun toMigrationGuidanceFragment()
}
