/*
 * Holds one advertising entry decoded from JSON through Moshi field-name mapping, and turns its
 * url into a NavigationType naming the screen to open. The URI host picks the case, browse links
 * also use the second-to-last path segment, and ids come from the last path segment or the meta_id
 * query parameter.
 */
package jp.jalmebex.model.palettes

import android.net.Uri
import com.squareup.moshi.Json

data class Advertising(
    @Json(name = "advertising_id") val advertisingId: Int?,
    @Json(name = "badge_text") val badgeText: String?,
    @Json(name = "creatives") val creatives: List<Creative>?,
    @Json(name = "description") val description: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "link_open_type") val linkOpenType: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "publish_end_at") val publishEndAt: Any?,
    @Json(name = "publish_start_at") val publishStartAt: String?,
    @Json(name = "publish_status") val publishStatus: String?,
    @Json(name = "schema_id") val schemaId: Int?,
    @Json(name = "search_flag") val searchFlag: Boolean?,
    @Json(name = "tags") val tags: List<Any?>?,
    @Json(name = "url") val url: String?
) {
    fun getNavigationType(): NavigationType {
        val uri = Uri.parse(url ?: return NavigationType.None)
        // toIntOrNull turns a non-numeric or absent last segment into null, which each branch
        // below maps to None.
        val id = uri.lastPathSegment?.toIntOrNull()
        // The meta_id query value wins over the path id; for example host title with path 34 and
        // meta_id=56 gives Season(56), and without meta_id it gives Season(34).
        val metaId = uri.getQueryParameter("meta_id")?.toIntOrNull() ?: id
        // With fewer than two path segments the index is out of range and getOrNull yields null,
        // so browse links then fall to None.
        val type = uri.pathSegments.getOrNull(uri.pathSegments.size - 2)
        // The host decides first; for example host browse with path studio/12 gives Studio(12).
        return when (uri.host) {
            "browse" -> when (type) {
                "studio" -> when (id) {
                    null -> NavigationType.None
                    else -> NavigationType.Studio(id)
                }
                "person" -> when (id) {
                    null -> NavigationType.None
                    else -> NavigationType.Person(id)
                }
                "genre" -> when (id) {
                    null -> NavigationType.None
                    else -> NavigationType.Genre(id)
                }
                "editorial" -> when (id) {
                    null -> NavigationType.None
                    else -> NavigationType.Editorial(id)
                }
                else -> NavigationType.None
            }
            "title" -> when (metaId) {
                null -> NavigationType.None
                else -> NavigationType.Season(metaId)
            }
            "watch" -> when (metaId) {
                null -> NavigationType.None
                else -> NavigationType.Episode(metaId)
            }
            "meta" -> when (metaId) {
                null -> NavigationType.None
                else -> NavigationType.Meta(metaId)
            }
            "genre" -> NavigationType.DeepLink
            "search" -> NavigationType.Search
            else -> when (uri.scheme) {
                "http", "https" -> NavigationType.WebView
                else -> NavigationType.None
            }
        }
    }

    sealed class NavigationType {
        // メタ詳細
        class Meta(val metaId: Int) : NavigationType()

        // シーズン詳細
        class Season(val metaId: Int) : NavigationType()

        // エピソード詳細
        class Episode(val metaId: Int) : NavigationType()

        // 特集詳細
        class Editorial(val id: Int) : NavigationType()

        // 検索ページ
        object Search : NavigationType()

        // URL
        object WebView : NavigationType()

        // スタジオ詳細
        class Studio(val id: Int) : NavigationType()

        // キャスト / アーティスト詳細
        class Person(val id: Int) : NavigationType()

        // ジャンル詳細
        class Genre(val id: Int) : NavigationType()

        // ディープリンク
        object DeepLink : NavigationType()

        // 予期しないURLやリンクなし
        object None : NavigationType()
    }
}
