package jp.jalmebex.announce

/**
 * Lets a caller ask its host to show or hide a badge.
 */
interface TopAnnounceBadge {
    fun showBadge(isShow: Boolean)
}
