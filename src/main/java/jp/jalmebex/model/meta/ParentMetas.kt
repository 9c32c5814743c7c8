/*
 * Wrapper for a JSON object whose metas array holds ParentMeta records.
 */
package jp.jalmebex.model.meta

data class ParentMetas(
    val metas: List<ParentMeta>
)
