package jp.jalmebex.model.apps_config

/**
 * Pairs two non-null strings, one for anonymous users and one for members.
 */
data class CanvasKey(
    val anonymous: String,
    val member: String
)
