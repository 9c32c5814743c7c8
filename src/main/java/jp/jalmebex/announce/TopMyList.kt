package jp.jalmebex.announce

/**
 * Lets a caller ask its host to select a my-list bottom-navigation entry by segment string.
 */
interface TopMyList {
    fun selectMyListBottomNavigation(myListSegment: String)
}
