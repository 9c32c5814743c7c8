/*
 * Turns a URL template holding "[width]" and "[height]" placeholders into square thumbnail URLs of
 * 800, 640 or 320, each with the query parameter p=t added. Every getter recomputes on each
 * access, and a null url gives null for every size.
 */
package jp.jalmebex.java

import android.net.Uri

class Thumbnail(private val url: String?) {

    val originalUrl: String?
        get() = url
    val large: String?
        get() = getThumbnail(Size.LARGE)
    val medium: String?
        get() = getThumbnail(Size.MEDIUM)
    val small: String?
        get() = getThumbnail(Size.SMALL)

    private fun getThumbnail(size: Size): String? {
        url ?: return null
        return when(size) {
            // replace swaps every occurrence; a URL without placeholders comes back unchanged
            // apart from the added parameter.
            Size.LARGE -> appendPt(url.replace(WIDTH, LARGE_WIDTH).replace(HEIGHT, LARGE_HEIGHT))
            Size.MEDIUM -> appendPt(url.replace(WIDTH, MEDIUM_WIDTH).replace(HEIGHT, MEDIUM_HEIGHT))
            Size.SMALL -> appendPt(url.replace(WIDTH, SMALL_WIDTH).replace(HEIGHT, SMALL_HEIGHT))
        }
    }

    private fun appendPt(str: String): String {
        // buildUpon keeps any existing query and appends p=t after it.
        val uri = Uri.parse(str)
        return uri.buildUpon().appendQueryParameter("p", "t").build().toString()
    }

    private enum class Size {
        LARGE,
        MEDIUM,
        SMALL
    }

    companion object {
        private const val WIDTH = "[width]"
        private const val HEIGHT = "[height]"
        private const val LARGE_WIDTH = "800"
        private const val LARGE_HEIGHT = "800"
        private const val MEDIUM_WIDTH = "640"
        private const val MEDIUM_HEIGHT = "640"
        private const val SMALL_WIDTH = "320"
        private const val SMALL_HEIGHT = "320"
    }
}
