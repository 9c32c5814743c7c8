/*
 * Moshi-mapped genre listing where every field defaults to null; getGenreMetas returns an empty
 * list when metas is missing.
 */
package jp.jalmebex.model.genre

import com.squareup.moshi.Json

import jp.jalmebex.model.meta.CommonListMeta

data class Genre (
        @Json(name="total_count")
        val totalCount: Int? = null,
        val metas: List<CommonListMeta>? = null,
        @Json(name="request_id")
        val requestId: String? = null
){
    fun getGenreMetas() = metas ?: emptyList()
}
