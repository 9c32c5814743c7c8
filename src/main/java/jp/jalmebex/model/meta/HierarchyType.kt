/*
 * Holds a name and key with a list of season IDs, all defaulting to null.
 */
package jp.jalmebex.model.meta

data class HierarchyType(
    val name: String? = null,
    val key: String? = null,
    val season_ids: List<String>? = null
)
