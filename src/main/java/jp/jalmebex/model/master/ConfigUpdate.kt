/*
 * Maps the JSON key literally named config.json to one nullable update-date string.
 */
package jp.jalmebex.model.master

import com.squareup.moshi.Json

data class ConfigUpdate(
    @Json(name = "config.json")val configUpdateDate: String?//データ更新日時
) {
}
