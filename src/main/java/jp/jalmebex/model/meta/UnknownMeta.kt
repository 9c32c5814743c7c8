/*
 * Decodes just the id fields of a meta of any schema and derives, from the schema id, which id a
 * favorite should point at.
 */
package jp.jalmebex.model.meta

import com.squareup.moshi.Json

data class UnknownMeta(
    @Json(name = "meta_id") val metaId: Int,
    @Json(name = "parent_meta_id") val parentMetaId: Int?,
    @Json(name = "schema_id") val schemaId: Int
) {
    /**
     * Computed once at construction; an unlisted schema id gives null.
     */
    val favoriteMetaId: Int? = when (schemaId) {
        // For example, schema 1 with parent 10 and id 25 gives 10, and without a parent it gives
        // 25.
        SCHEMA_MOVIE, SCHEMA_EPISODE, SCHEMA_LIVE, SCHEMA_VIEWING_CONFIRMATION, SCHEMA_EPISODE_STG_TEST -> parentMetaId
            ?: metaId
        SCHEMA_SERIES, SCHEMA_SEASON -> metaId
        else -> null
    }

    companion object {
        private const val SCHEMA_SEASON = 3

        private const val SCHEMA_SERIES = 4

        private const val SCHEMA_MOVIE = 2

        private const val SCHEMA_LIVE = 5

        private const val SCHEMA_VIEWING_CONFIRMATION = 6

        private const val SCHEMA_EPISODE = 1

        // STG server only value
        private const val SCHEMA_EPISODE_STG_TEST = 7
    }
}
