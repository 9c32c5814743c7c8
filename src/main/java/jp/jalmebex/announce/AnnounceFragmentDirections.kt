/*
 * Builds the navigation actions that lead from the announce screen to seven destinations. Each
 * private data class pairs a fixed action id from R.id with a Bundle of its constructor values.
 * Callers reach these classes only through the companion factory functions, which return them
 * typed as NavDirections, so a navigation controller sees only actionId and arguments. Each
 * destination must read the snake_case Bundle keys under the same names and types, so renaming a
 * key on one side alone breaks the argument lookup. Because these are data classes, two directions
 * holding equal values compare equal.
 */
package jp.jalmebex.announce

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.jalmebex.R
import jp.jalmebex.java.enums.ServiceType

/**
 * The private constructor leaves the companion object as the only entry point; the outer class
 * itself is never instantiated.
 */
class AnnounceFragmentDirections private constructor() {
  private data class AnnounceToEpisodeActivity(
    public val metaId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.announce_to_episode_activity

    /**
     * The getter builds a fresh Bundle on every read, so changing a returned Bundle does not alter
     * this directions object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
      }
  }

  private data class AnnounceToProgramFragment(
    public val metaId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.announce_to_program_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meta_id", this.metaId)
        return result
      }
  }

  /**
   * The default on isRanking sits before the non-default paletteName, so positional callers must
   * still pass it; it can be omitted only when paletteName is passed by name.
   */
  private data class AnnounceToGenreFragment(
    public val genreId: Int,
    public val serviceType: ServiceType,
    public val paletteSortOrder: String,
    public val rankingPeriod: String,
    public val isRanking: Boolean = false,
    public val paletteName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.announce_to_genre_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("genre_id", this.genreId)
        // The type check runs when arguments is read, not when the object is built. It uses
        // putParcelable if ServiceType implements Parcelable, otherwise putSerializable if it is
        // Serializable (as every Java enum is); otherwise it throws then.
        if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
          result.putParcelable("service_type", this.serviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
          result.putSerializable("service_type", this.serviceType as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("palette_sort_order", this.paletteSortOrder)
        result.putString("ranking_period", this.rankingPeriod)
        // The flag is always written, even when defaulted to false, so the receiver always finds
        // the is_ranking key present.
        result.putBoolean("is_ranking", this.isRanking)
        result.putString("palette_name", this.paletteName)
        return result
      }
  }

  private data class AnnounceToPaletteObjectListFragment(
    public val idKey: String,
    public val title: String,
    public val titleType: String,
    public val textArea: String,
    public val tips: String
  ) : NavDirections {
    public override val actionId: Int = R.id.announce_to_palette_object_list_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id_key", this.idKey)
        result.putString("title", this.title)
        result.putString("title_type", this.titleType)
        result.putString("text_area", this.textArea)
        result.putString("tips", this.tips)
        return result
      }
  }

  /**
   * Shares the id_key, title, title_type, text_area and tips keys with the plain palette list
   * action, adding five more values such as sort_order and recommend_key.
   */
  private data class AnnounceToSpecialPaletteObjectListFragment(
    public val paletteContext: String,
    public val paletteId: String,
    public val idKey: String,
    public val isBadgeVisible: Boolean,
    public val title: String,
    public val sortOrder: String,
    public val titleType: String,
    public val textArea: String,
    public val tips: String,
    public val recommendKey: String
  ) : NavDirections {
    public override val actionId: Int = R.id.announce_to_special_palette_object_list_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("palette_context", this.paletteContext)
        result.putString("palette_id", this.paletteId)
        result.putString("id_key", this.idKey)
        result.putBoolean("is_badge_visible", this.isBadgeVisible)
        result.putString("title", this.title)
        result.putString("sort_order", this.sortOrder)
        result.putString("title_type", this.titleType)
        result.putString("text_area", this.textArea)
        result.putString("tips", this.tips)
        result.putString("recommend_key", this.recommendKey)
        return result
      }
  }

  /**
   * Because fromAccount is last and defaults to false, a caller can pass only the url, and
   * from_account is still written as false.
   */
  private data class AnnounceToWebviewFragment(
    public val url: String,
    public val fromAccount: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.announce_to_webview_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("from_account", this.fromAccount)
        return result
      }
  }

  private data class AnnounceToCanvasFragment(
    public val argsCanvasIdOrKey: String,
    public val argsIsHome: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.announce_to_canvas_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The args_ prefix is part of the key itself, so the receiving destination must use the
        // full prefixed names.
        result.putString("args_canvas_id_or_key", this.argsCanvasIdOrKey)
        result.putBoolean("args_is_home", this.argsIsHome)
        return result
      }
  }

  /**
   * Each factory only forwards its parameters, in the same order, to the matching private class,
   * so parameter order here must stay in step with the constructors.
   */
  public companion object {
    public fun announceToEpisodeActivity(metaId: Int): NavDirections =
        AnnounceToEpisodeActivity(metaId)

    public fun announceToProgramFragment(metaId: Int): NavDirections =
        AnnounceToProgramFragment(metaId)

    /**
     * Same default as the class: announceToGenreFragment(1, type, order, period, paletteName =
     * name) leaves isRanking false.
     */
    public fun announceToGenreFragment(
      genreId: Int,
      serviceType: ServiceType,
      paletteSortOrder: String,
      rankingPeriod: String,
      isRanking: Boolean = false,
      paletteName: String
    ): NavDirections = AnnounceToGenreFragment(genreId, serviceType, paletteSortOrder, rankingPeriod,
        isRanking, paletteName)

    public fun announceToPaletteObjectListFragment(
      idKey: String,
      title: String,
      titleType: String,
      textArea: String,
      tips: String
    ): NavDirections = AnnounceToPaletteObjectListFragment(idKey, title, titleType, textArea,
        tips)

    public fun announceToSpecialPaletteObjectListFragment(
      paletteContext: String,
      paletteId: String,
      idKey: String,
      isBadgeVisible: Boolean,
      title: String,
      sortOrder: String,
      titleType: String,
      textArea: String,
      tips: String,
      recommendKey: String
    ): NavDirections = AnnounceToSpecialPaletteObjectListFragment(paletteContext, paletteId, idKey,
        isBadgeVisible, title, sortOrder, titleType, textArea, tips, recommendKey)

    public fun announceToWebviewFragment(url: String, fromAccount: Boolean = false): NavDirections =
        AnnounceToWebviewFragment(url, fromAccount)

    /**
     * Both values are required here; argsIsHome has no default, unlike the webview flag.
     */
    public fun announceToCanvasFragment(argsCanvasIdOrKey: String, argsIsHome: Boolean):
        NavDirections = AnnounceToCanvasFragment(argsCanvasIdOrKey, argsIsHome)
  }
}
