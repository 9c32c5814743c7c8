/*
 * Moshi model of migration messages, wrapping one nullable mobile block.
 */
package jp.jalmebex.model.migration

import com.squareup.moshi.Json

data class MigrationMessages(
    /**
     * モバイル
     */
    @Json(name = "mobile") val mobile: Mobile?
)
