/*
 * Maps the slider, list and grid layouts to their string types.
 */
package jp.jalmebex.java.enums

enum class ViewType(val type: String) {
    SLIDER("slider"),
    LIST("list"),
    GRID("grid")
}
