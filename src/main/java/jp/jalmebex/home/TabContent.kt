/*
 * Holds one tab's id, name and TabType; both flags default to false.
 */
package jp.jalmebex.home

data class TabContent(
    val id: String,
    val name: String,
    val attributeId: Int?,
    val type: TabType,
    val isSelected: Boolean = false,
    val isHome: Boolean = false
)
