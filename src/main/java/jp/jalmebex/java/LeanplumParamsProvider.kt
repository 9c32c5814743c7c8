/*
 * Collects Leanplum event parameters into one map through the chainable Builder. ContentOpenParams
 * only holds the fields of a content-open event; nothing here turns it into a map.
 */
package jp.jalmebex.java

/**
 * LeanPlumへ送るパラメータを構築するクラス
 */
class LeanplumParamsProvider {

    class Builder {
        private val params: MutableMap<String, Any?> by lazy {
            mutableMapOf()
        }

        /**
         * Stores the value under the key's name in lower case, so a later call with the same key
         * replaces the earlier value.
         */
        fun setParam(key: LeanplumParamsKey, value: Any?) = apply {
            params[key.name.lowercase()] = value
        }

        fun setParams(values: Map<String, Any?>) = apply {
            params.putAll(values)
        }

        fun build(): Map<String, Any?> = params
    }

    data class ContentOpenParams(
        val targetMetaId: Int,
        val originalMetaId: Int? = null,
        val parentMetaId: Int? = null,
        val referrerCanvasId: String? = null,
        val referrerShelfName: String? = null,
        val referrerGridX: Int = 1,
        val referrerGridY: Int = 1,
        val enableDownload: Boolean = false,
        val referrerTopMenu: String? = null,
        val idType: String? = null,
        val referrerPage: String? = null
    )
}
