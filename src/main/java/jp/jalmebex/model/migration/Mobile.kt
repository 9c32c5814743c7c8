/*
 * Moshi model for mobile migration messages: a title, IAP and default text lists, and transfer
 * URLs for normal and end-of-service cases, every field nullable.
 */
package jp.jalmebex.model.migration

import com.squareup.moshi.Json

data class Mobile(
    /**
     * モバイルタイトル
     */
    @Json(name = "title") val title: String?,

    /**
     * モバイルテキスト（IAP）
     */
    @Json(name = "textsForIAP") val textsForIAP: List<String>?,

    /**
     * モバイルテキスト（デフォルト）
     */
    @Json(name = "textsForDefault") val textsForDefault: List<String>?,
    /**
     * 引き継ぎURL
     */
    @Json(name = "transferURL") val transferURL: String?,
    /**
     * サービス終了時のURL
     */
    @Json(name = "eolTransferURL") val eolTransferURL: String?
)
