/*
 * Builds the navigation actions that leave the vertical palette list. Three of them carry a single
 * Int argument in a Bundle, and the one to login carries none. The private constructor and private
 * data classes mean callers get directions only through the companion factories.
 */
package jp.jalmebex.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

class SpecialPaletteVerticalFragmentDirections private constructor() {
  private data class SpecialPaletteObjectListToEpisodeActivity(
    val metaId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.special_palette_object_list_to_episode_activity

    /**
     * A new Bundle is built on each read, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
      }
  }

  private data class SpecialPaletteObjectListToGenreFragment(
    val genreId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.special_palette_object_list_to_genre_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("genre_id", this.genreId)
        return result
      }
  }

  private data class PaletteVerticalToProgramFragment(
    val metaId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.palette_vertical_to_program_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same meta_id key as the episode action but a different action id.
        result.putInt("meta_id", this.metaId)
        return result
      }
  }

  companion object {
    fun specialPaletteObjectListToEpisodeActivity(metaId: Int): NavDirections =
        SpecialPaletteObjectListToEpisodeActivity(metaId)

    fun specialPaletteObjectListToGenreFragment(genreId: Int): NavDirections =
        SpecialPaletteObjectListToGenreFragment(genreId)

    fun paletteVerticalToProgramFragment(metaId: Int): NavDirections =
        PaletteVerticalToProgramFragment(metaId)

    /**
     * ActionOnlyNavDirections supplies an empty argument bundle.
     */
    fun paletteVerticalToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.palette_vertical_to_login_activity)
  }
}
