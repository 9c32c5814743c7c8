/*
 * Declares the navigation requests that announce screens make, leaving it to the implementer to
 * decide how each destination is opened.
 */
package jp.jalmebex.announce

import jp.jalmebex.java.enums.ServiceType

interface AnnounceRouter {
    fun toProgramFragment(metaId: Int)
    fun toEpisodeActivity(metaId:Int)
    fun toWebViewFragment(url: String)
    /**
     * Only genreId is required. Callers that leave out the rest get ServiceType.NONE, empty
     * strings and false.
     */
    fun toGenreListFragment(
        genreId: Int,
        serviceType: ServiceType = ServiceType.NONE,
        paletteSortOrder: String = "",
        rankingPeriod: String = "",
        isRanking: Boolean = false,
        paletteName: String = ""
    )
    fun toCanvasFragment(canvasId: String, isHome: Boolean)
    fun toPaletteObjectListFragment(
        idKey: String,
        title: String,
        titleType: String,
        textArea: String,
        tips: String
    )
}
