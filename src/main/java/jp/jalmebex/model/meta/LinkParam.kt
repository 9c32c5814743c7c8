package jp.jalmebex.model.meta

/**
 * リンクパラメータ
 */
data class LinkParam(
    /** ID */
    val id: Int,
    /** タイトル */
    val name: String,
    /** 通知 */
    val notice: String? = null
)
