/*
 * Navigation callbacks that the my-list screen uses to open other screens.
 */
package jp.jalmebex.mylist

interface MyListRouter {
    fun toProgramFragment(metaId: Int)
    fun toHistoryFragment()
    fun toEpisodeActivity(metaId: Int)
    fun toLoginActivity(mylistType: String)
}
