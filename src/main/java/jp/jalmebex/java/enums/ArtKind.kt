/*
 * Maps each art kind to the string key it is known by.
 */
package jp.jalmebex.java.enums

enum class ArtKind(val kind: String) {
    LEAD_EPISODE("lead_episode"),
    EDGE_EPISODE("edge_episode"),
    DEFAULT("default")
}
