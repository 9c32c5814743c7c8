/*
 * Navigation targets the history screen calls, each keyed by meta id.
 */
package jp.jalmebex.mylist.history

interface HistoryRouter {

    fun toEpisodeActivity(metaId: Int)

    fun toProgramFragment(metaId: Int)
}
