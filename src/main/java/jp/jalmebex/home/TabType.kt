/*
 * Classifies a tab link URL into a TabType. invoke parses the URL once and takes candidate ids
 * from the meta_id query or the last path segment. It then branches on the host, and the browse
 * host is split further by the second-to-last path segment. Unknown hosts become Canvas when the
 * URL contains "/display/", a WebView for http or https, and None otherwise. Missing or
 * non-numeric ids yield None instead of throwing.
 */
package jp.jalmebex.home

import android.net.Uri

sealed class TabType {
    class Title(val metaId: Int) : TabType()
    class Genre(val id: Int, val sortKey: String?) : TabType()
    class Person(val id: Int, val sortKey: String?) : TabType()
    class Studio(val id: Int, val sortKey: String?) : TabType()
    class Editorial(val id: Int) : TabType()
    class WebView(val url: String) : TabType()
    object Canvas : TabType()
    object None : TabType()

    companion object {
        operator fun invoke(url: String, endpoint: String): TabType {
            val parsedUri = Uri.parse(url)
            // Only emptiness matters here, so a URL ending exactly in "/display/" gives an empty
            // id and is not treated as Canvas.
            val canvasId = when {
                url.contains("/display/") -> url.substringAfter("/display/")
                else -> ""
            }
            val lastPath: Int? = parsedUri.lastPathSegment?.toIntOrNull()
            // The query wins over the path: ".../title/123?meta_id=45" gives 45, and without the
            // query it gives 123.
            val queryMetaId: Int? = parsedUri.getQueryParameter("meta_id")?.toIntOrNull() ?: lastPath
            // For "/genre/12" the segments are [genre, 12], which gives "genre". With fewer than
            // two segments the index is negative, getOrNull returns null, and the browse branch
            // gives None.
            val securePathSegment: String? = parsedUri.pathSegments.getOrNull(parsedUri.pathSegments.size - 2)
            // Only Genre, Person and Studio carry this value, and it is null when the query is
            // absent.
            val sortKey = parsedUri.getQueryParameter("so")

            val tabType = when (parsedUri.host) {
                HOST_DISPLAY ->
                    TabType.Canvas

                HOST_TITLE ->
                    queryMetaId?.let { TabType.Title(it) } ?: TabType.None

                HOST_BROWSE -> when (securePathSegment) {
                    PATH_GENRE -> lastPath?.let { TabType.Genre(it, sortKey) } ?: TabType.None
                    PATH_PERSON -> lastPath?.let { TabType.Person(it, sortKey) } ?: TabType.None
                    PATH_STUDIO -> lastPath?.let { TabType.Studio(it, sortKey) } ?: TabType.None
                    PATH_EDITORIAL -> lastPath?.let { TabType.Editorial(it) } ?: TabType.None
                    else -> TabType.None
                }

                HOST_STATIC -> TabType.WebView(
                    // paraviapp:// を endpoint に置き換えて WebView で開く
                    url = url.replace(PROTOCOL, endpoint)
                )

                else -> when {
                    // This is checked before the scheme, so an https URL on another host that
                    // contains "/display/" becomes Canvas rather than a WebView.
                    canvasId.isNotEmpty() -> TabType.Canvas
                    else -> when (parsedUri.scheme) {
                        PROTOCOL_HTTP, PROTOCOL_HTTPS -> TabType.WebView(url = url)
                        else -> TabType.None
                    }
                }
            }
            return tabType
        }

        private const val PROTOCOL = "paraviapp://"
        private const val PROTOCOL_HTTP = "http"
        private const val PROTOCOL_HTTPS = "https"

        private const val HOST_BROWSE = "browse"
        private const val HOST_DISPLAY = "display"
        private const val HOST_TITLE = "title"
        private const val HOST_STATIC = "static"
        private const val PATH_GENRE = "genre"
        private const val PATH_PERSON = "person"
        private const val PATH_STUDIO = "studio"
        private const val PATH_EDITORIAL = "editorial"
    }
}
