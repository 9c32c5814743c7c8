/*
 * Builds the NavDirections the web view screen uses to leave for genre, episode, program, top or
 * palette list screens. Each factory in the companion pairs a navigation action id with its
 * arguments. Callers see only the NavDirections type, and they pass the result to the navigation
 * library, which reads actionId and arguments.
 */
package jp.jalmebex.webview

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.jalmebex.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class WebViewFragmentDirections private constructor() {
  private data class WebviewToGenreFragment(
    val genreId: Int
  ) : NavDirections {
    /**
     * Each direction class fixes its action id, and its only state is the value passed to its
     * factory.
     */
    override val actionId: Int = R.id.webview_to_genre_fragment

    /**
     * The getter builds a new Bundle on every access, so changing a returned Bundle does not
     * change later ones.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("genre_id", this.genreId)
      return result
    }
  }

  private data class WebviewToEpisodeActivity(
    val metaId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.webview_to_episode_activity

    override val arguments: Bundle get() {
      val result = Bundle()
      // The episode and program actions both use the key "meta_id"; the destination's argument
      // name has to match it.
      result.putInt("meta_id", this.metaId)
      return result
    }
  }

  private data class WebviewToProgramFragment(
    val metaId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.webview_to_program_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("meta_id", this.metaId)
      return result
    }
  }

  private data class WebviewToPaletteObjectListFragment(
    val idKey: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.webview_to_palette_object_list_fragment

    /**
     * Both strings go in under their own keys, "id_key" and "title".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id_key", this.idKey)
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    fun webviewToGenreFragment(genreId: Int): NavDirections {
      return WebviewToGenreFragment(genreId)
    }

    fun webviewToEpisodeActivity(metaId: Int): NavDirections {
      return WebviewToEpisodeActivity(metaId)
    }

    fun webviewToProgramFragment(metaId: Int): NavDirections {
      return WebviewToProgramFragment(metaId)
    }

    fun webviewToTopActivity(): NavDirections {
      // This action takes no arguments, so a plain ActionOnlyNavDirections carries only its id.
      return ActionOnlyNavDirections(R.id.webview_to_top_activity)
    }

    fun webviewToPaletteObjectListFragment(idKey: String, title: String): NavDirections {
      return WebviewToPaletteObjectListFragment(idKey, title)
    }
  }
}
