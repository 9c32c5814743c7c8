/*
 * Lists each navigation target palette object list code can request, including deep link handling,
 * apart from how navigation happens.
 */
package jp.jalmebex.list

import android.net.Uri

interface PaletteObjectListRouter {
    fun handleDeepLink(uri: Uri)
    fun toProgramFragment(metaId: Int)
    fun toEpisodeActivity(metaId: Int)
    fun toPaletteObjectListFragment(idKey: String, title: String)
    fun toGenreFragment(genreId: Int)
    fun toWebViewFragment(url: String)
    fun toLoginActivity()
}
