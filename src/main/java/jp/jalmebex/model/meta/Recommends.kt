/*
 * Wrapper for the recommendation list; metas is nullable, so the list itself may be null.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class Recommends(
    @Json(name = "metas")
    val metas : List<RecommendMeta>?
)
