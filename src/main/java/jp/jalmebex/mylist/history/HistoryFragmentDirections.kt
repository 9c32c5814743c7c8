/*
 * Builds the navigation actions from the history screen to a program fragment or an episode
 * activity. Each action puts the meta id under "meta_id" in a new Bundle, and callers reach them
 * only through the companion factories because the constructor is private.
 */
package jp.jalmebex.mylist.history

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.R

class HistoryFragmentDirections private constructor() {
  private data class HistoryToProgramFragment(val metaId: Int) : NavDirections {
    override val actionId: Int = R.id.history_to_program_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
      }
  }

  private data class HistoryToEpisodeActivity(val metaId: Int) : NavDirections {
    override val actionId: Int = R.id.history_to_episode_activity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
      }
  }

  companion object {
    fun historyToProgramFragment(metaId: Int): NavDirections = HistoryToProgramFragment(metaId)

    fun historyToEpisodeActivity(metaId: Int): NavDirections = HistoryToEpisodeActivity(metaId)
  }
}
