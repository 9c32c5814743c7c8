/*
 * Builds the navigation actions that lead away from the home screen. Each companion factory wraps
 * its parameters in a private data class that implements NavDirections, so callers only ever see
 * that interface. Each class pairs a fixed action id from R.id with a Bundle that is rebuilt every
 * time arguments is read. The Bundle keys, such as "meta_id" or "palette_id", must match the
 * argument names that each destination reads, because nothing here checks them. The two actions
 * that carry no data use ActionOnlyNavDirections instead of a class of their own.
 */
package jp.jalmebex.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.jalmebex.R
import jp.jalmebex.java.enums.ServiceType

/**
 * The private constructor means no instance is ever created; all access goes through the companion
 * factories.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Passes one Int under "meta_id"; as a data class, two instances with the same metaId compare
   * equal.
   */
  private data class HomeToEpisodeActivity(
    val metaId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_episode_activity

    /**
     * A getter rather than a stored Bundle: each read returns a new Bundle, so a caller that
     * changes the result cannot affect later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("meta_id", this.metaId)
      return result
    }
  }

  /**
   * Uses the same "meta_id" key as the episode action; only actionId decides which destination
   * receives it.
   */
  private data class HomeToProgramFragment(
    val metaId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_program_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("meta_id", this.metaId)
      return result
    }
  }

  /**
   * isRanking and descriptionHiddenFlag default to false but sit before required parameters, so a
   * positional call that leaves them out fails to compile; callers must name paletteName.
   */
  private data class HomeToGenreFragment(
    val genreId: Int,
    val serviceType: ServiceType,
    val paletteSortOrder: String,
    val rankingPeriod: String,
    val isRanking: Boolean = false,
    val paletteName: String,
    val descriptionHiddenFlag: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_genre_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("genre_id", this.genreId)
      // The check looks at the ServiceType class, not at the instance, so the branch taken is the
      // same for every call. Parcelable wins when both interfaces apply. If ServiceType is an
      // enum, it reaches the Serializable branch, because every Java and Kotlin enum is
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
        result.putParcelable("service_type", this.serviceType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
        result.putSerializable("service_type", this.serviceType as Serializable)
      } else {
        // This is thrown on each read of arguments, not when the action is built, so a bad type
        // only shows up at navigation time.
        throw UnsupportedOperationException(ServiceType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // All String parameters are non-null, so every key below is always present in the Bundle,
      // even when its value is an empty string.
      result.putString("palette_sort_order", this.paletteSortOrder)
      result.putString("ranking_period", this.rankingPeriod)
      result.putBoolean("is_ranking", this.isRanking)
      result.putString("palette_name", this.paletteName)
      result.putBoolean("description_hidden_flag", this.descriptionHiddenFlag)
      return result
    }
  }

  /**
   * Six String arguments, all written with putString in the same order as the constructor.
   */
  private data class HomeToPaletteObjectListFragment(
    val paletteId: String,
    val idKey: String,
    val title: String,
    val titleType: String,
    val textArea: String,
    val tips: String
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_palette_object_list_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("palette_id", this.paletteId)
      result.putString("id_key", this.idKey)
      result.putString("title", this.title)
      result.putString("title_type", this.titleType)
      result.putString("text_area", this.textArea)
      result.putString("tips", this.tips)
      return result
    }
  }

  /**
   * Ten arguments, and isBadgeVisible is the only Boolean among them. The key set is a superset of
   * the plain object-list action's keys, adding palette_context, is_badge_visible, sort_order and
   * recommend_key.
   */
  private data class HomeToSpecialPaletteObjectListFragment(
    val paletteContext: String,
    val paletteId: String,
    val idKey: String,
    val isBadgeVisible: Boolean,
    val title: String,
    val sortOrder: String,
    val titleType: String,
    val textArea: String,
    val tips: String,
    val recommendKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_special_palette_object_list_fragment

    override val arguments: Bundle get() {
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
   * The url is passed through unchanged; no format or scheme is checked here.
   */
  private data class HomeToWebviewFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_webview_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  /**
   * Shares the "is_toolbar_visible" key with the favorite action, so both destinations can read
   * the flag under one name.
   */
  private data class HomeToWatchingFragment(
    val isToolbarVisible: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_watching_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("is_toolbar_visible", this.isToolbarVisible)
      return result
    }
  }

  private data class HomeToFavoriteFragment(
    val isToolbarVisible: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_favorite_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("is_toolbar_visible", this.isToolbarVisible)
      return result
    }
  }

  /**
   * Uses only three of the keys that the object-list action sends: palette_id, id_key and title.
   */
  private data class HomeToPaletteVerticalFragment(
    val paletteId: String,
    val idKey: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_palette_vertical_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("palette_id", this.paletteId)
      result.putString("id_key", this.idKey)
      result.putString("title", this.title)
      return result
    }
  }

  /**
   * Has the same parameters and keys, in the same order, as
   * HomeToSpecialPaletteObjectListFragment. Only actionId differs, so any change to one class's
   * keys must be made in the other as well.
   */
  private data class HomeToSpecialPaletteVerticalFragment(
    val paletteContext: String,
    val paletteId: String,
    val idKey: String,
    val isBadgeVisible: Boolean,
    val title: String,
    val sortOrder: String,
    val titleType: String,
    val textArea: String,
    val tips: String,
    val recommendKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.home_to_special_palette_vertical_fragment

    override val arguments: Bundle get() {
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
   * Every factory returns the NavDirections interface, which keeps the concrete classes private
   * and lets the two argument-free actions return ActionOnlyNavDirections.
   */
  companion object {
    fun homeToEpisodeActivity(metaId: Int): NavDirections = HomeToEpisodeActivity(metaId)

    fun homeToProgramFragment(metaId: Int): NavDirections = HomeToProgramFragment(metaId)

    /**
     * Repeats the same false defaults as the class, so leaving a flag out here gives the same
     * value as leaving it out of the constructor.
     */
    fun homeToGenreFragment(
      genreId: Int,
      serviceType: ServiceType,
      paletteSortOrder: String,
      rankingPeriod: String,
      isRanking: Boolean = false,
      paletteName: String,
      descriptionHiddenFlag: Boolean = false
    ): NavDirections = HomeToGenreFragment(genreId, serviceType, paletteSortOrder, rankingPeriod,
        isRanking, paletteName, descriptionHiddenFlag)

    fun homeToPaletteObjectListFragment(
      paletteId: String,
      idKey: String,
      title: String,
      titleType: String,
      textArea: String,
      tips: String
    ): NavDirections = HomeToPaletteObjectListFragment(paletteId, idKey, title, titleType, textArea,
        tips)

    fun homeToSpecialPaletteObjectListFragment(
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
    ): NavDirections = HomeToSpecialPaletteObjectListFragment(paletteContext, paletteId, idKey,
        isBadgeVisible, title, sortOrder, titleType, textArea, tips, recommendKey)

    fun homeToWebviewFragment(url: String): NavDirections = HomeToWebviewFragment(url)

    /**
     * No arguments are needed, so the library's ActionOnlyNavDirections supplies only the action
     * id.
     */
    fun homeToLoginActivity(): NavDirections = ActionOnlyNavDirections(R.id.home_to_login_activity)

    fun homeToWatchingFragment(isToolbarVisible: Boolean): NavDirections =
        HomeToWatchingFragment(isToolbarVisible)

    fun homeToFavoriteFragment(isToolbarVisible: Boolean): NavDirections =
        HomeToFavoriteFragment(isToolbarVisible)

    /**
     * Like the login action, this carries only an action id and no Bundle contents.
     */
    fun homeToMigrationGuidanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.home_to_migration_guidance_fragment)

    /**
     * Builds the vertical palette action from the same palette_id, id_key and title values that
     * the object-list action takes.
     */
    fun homeToPaletteVerticalFragment(
      paletteId: String,
      idKey: String,
      title: String
    ): NavDirections = HomeToPaletteVerticalFragment(paletteId, idKey, title)

    /**
     * Its parameter order matches homeToSpecialPaletteObjectListFragment exactly, so a caller can
     * switch between the two without reordering arguments.
     */
    fun homeToSpecialPaletteVerticalFragment(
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
    ): NavDirections = HomeToSpecialPaletteVerticalFragment(paletteContext, paletteId, idKey,
        isBadgeVisible, title, sortOrder, titleType, textArea, tips, recommendKey)
  }
}
