/*
 * Builds the navigation actions that lead from the special palette object list to a program
 * screen, an episode screen and a genre screen. Each private data class pairs a fixed action id
 * resource with a Bundle that holds one int. Callers can reach these classes only through the
 * companion factories, which return them as plain NavDirections. The private constructor keeps the
 * outer class from being instantiated.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.jalmebex.R

class SpecialPaletteObjectListFragmentDirections private constructor() {
  private data class SpecialPaletteObjectListToProgramFragment(
    val metaId: Int
  ) : NavDirections {
    /**
     * The getter below builds a new Bundle on every access.
     */
    override val actionId: Int = R.id.special_palette_object_list_to_program_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("meta_id", this.metaId)
      return result
    }
  }

  /**
   * This action uses the same "meta_id" key as the program action and differs only in its action
   * id.
   */
  private data class SpecialPaletteObjectListToEpisodeActivity(
    val metaId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.special_palette_object_list_to_episode_activity

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("meta_id", this.metaId)
      return result
    }
  }

  private data class SpecialPaletteObjectListToGenreFragment(
    val genreId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.special_palette_object_list_to_genre_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("genre_id", this.genreId)
      return result
    }
  }

  companion object {
    fun specialPaletteObjectListToProgramFragment(metaId: Int): NavDirections =
        SpecialPaletteObjectListToProgramFragment(metaId)

    fun specialPaletteObjectListToEpisodeActivity(metaId: Int): NavDirections =
        SpecialPaletteObjectListToEpisodeActivity(metaId)

    fun specialPaletteObjectListToGenreFragment(genreId: Int): NavDirections =
        SpecialPaletteObjectListToGenreFragment(genreId)
  }
}
