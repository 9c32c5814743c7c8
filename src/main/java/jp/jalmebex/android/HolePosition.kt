package jp.jalmebex.android

/**
 * Centre and radius of the hole HoleView leaves in its dimmed cover, in the view's pixels.
 */
data class HolePosition(
    val x: Int,
    val y: Int,
    val radius: Int
)
