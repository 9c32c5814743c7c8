/*
 * A data class carrying one nullable metaId; equality compares that id.
 */
package jp.jalmebex.chromecastmanager

data class CustomData(
    val metaId: Int?
)
