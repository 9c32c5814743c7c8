/*
 * Wraps a nullable list of Right values, kept null when absent.
 */
package jp.jalmebex.model.meta

data class Rights(
    val rights: List<Right>?,
)
