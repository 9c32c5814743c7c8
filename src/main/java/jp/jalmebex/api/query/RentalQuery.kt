package jp.jalmebex.api.query

import com.squareup.moshi.Json

/**
 * レンタル作品一覧取得リクエストクエリ.
 *
 * @property deviceCode デバイスコード
 * @property appId アプリケーションID(アプリとして接続する場合固定値:3)
 * @property dataSource データベース指定(default:"decorator")
 * @property userId ユーザID
 * @property sort ソート条件
 * @property condition 取得条件
 */
data class RentalQuery(
    @Json(name = "device_code") val deviceCode: Int,
    @Json(name = "app_id") val appId: Int,
    @Json(name = "datasource") val dataSource: String = "decorator",
    @Json(name = "user_id") val userId: Int,
    val sort: List<Sort>,
    val condition: Condition,
) {

    /**
     * リクエストソート条件データクラス.
     *
     * @property entitledAt 権利取得日時のソート順
     */
    data class Sort(@Json(name = "entitled_at") val entitledAt: String? = null)

    /**
     * リクエスト取得条件データクラス.
     *
     * @property isEntitled 既定値：true
     * @property entitledBy 既定値：rental
     * @property metaSchemaIds コンテンツタイプ
     */
    data class Condition(
        @Json(name = "is_entitled") val isEntitled: Boolean = true,
        @Json(name = "entitled_by") val entitledBy: String = "rental",
        @Json(name = "meta_schema_id") val metaSchemaIds: List<Int>? = null,
    )

    /**
     * Calling RentalQuery with these four arguments resolves to this invoke, because the
     * constructor takes six. It always sends appId 3 and the "decorator" data source. The sort
     * string becomes the entitledAt order of a single Sort entry. The condition keeps isEntitled
     * true and entitledBy "rental", and metaSchemaIds may be null.
     */
    companion object {
        /**
         * RentalQueryのインスタンスを生成.
         */
        operator fun invoke(
            deviceCode: Int,
            userId: Int,
            sort: String,
            metaSchemaIds: List<Int>?,
        ): RentalQuery = RentalQuery(
            deviceCode = deviceCode,
            appId = 3, // アプリから接続する場合固定値:3
            dataSource = "decorator",
            userId = userId,
            sort = listOf(Sort(sort)),
            condition = Condition(metaSchemaIds = metaSchemaIds),
        )
    }
}
