package jp.jalmebex.api.query

import com.squareup.moshi.Json

/**
 * 作品検索リクエストクエリ.
 *
 * @property keyword 作品キーワード
 * @property deviceCode デバイスコード
 * @property appId アプリケーションID(アプリとして接続する場合固定値:3)
 * @property page ページ
 * @property limit 項番表示件数
 * @property dataSource データベース指定(default:"decorator")
 * @property condition 取得条件
 */
data class SearchQuery(
    val keyword: String?,
    @Json(name = "device_code") val deviceCode: Int,
    @Json(name = "app_id") val appId: Int = 3,
    val page: Int,
    val limit: Int,
    @Json(name = "datasource") val dataSource: String = "decorator",
    val condition: Condition,
) {
    /**
     * リクエスト取得条件データクラス.
     *
     * @property displayTargetFlag 検索時作品データの取得範囲
     * @property svodFlag 検索時作品データの取得範囲
     * @property metaSchemaId [nullable] 作品データ種別
     */
    data class Condition(
        @Json(name = "values.display_target_flag") val displayTargetFlag: Boolean,
        @Json(name = "values.svod_flag") val svodFlag: Boolean,
        @Json(name = "meta_schema_id") val metaSchemaId: List<Int>?,
    )
}
