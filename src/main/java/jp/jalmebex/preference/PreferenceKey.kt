/*
 * Names every value the preference store keeps. Each constant pairs the key string it is saved
 * under with a default value. The runtime type of that default tells UserPreferenceImpl.getValue
 * which typed SharedPreferences getter to call. Keys whose default is the private object marker
 * are saved as JSON through putObject and read with getObject. The key strings are the stored
 * names, so renaming one leaves values saved earlier unreachable.
 */
package jp.jalmebex.preference

/**
 * value is the literal SharedPreferences key and is not derived from the constant name, as VUID
 * and MIGRATION_USER_DATA show.
 */
enum class PreferenceKey(val value: String) {
  CONFIG("config") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  MASTER("master") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  PREVIOUS_DIALOG_APPEARANCE("previous_dialog_appearance") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  USER_TOKEN("user_token") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  ACTIVE_USER_PROFILE("active_user_profile") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  ACCOUNT_USER_PROFILE("account_user_profile") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  /**
   * Reads -1 when no profile id was saved, because getValue falls back to DEFAULT_INT through
   * getInt.
   */
  LAST_ACCOUNT_USER_PROFILE_ID("last_account_user_profile_id") {
    override fun getDefaultValue(): Any = DEFAULT_INT
  },
  USER_ME("user_me") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  ATTRIBUTE_SETS("attribute_sets") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  CANVASES("canvases") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  PALETTES("palettes") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  /**
   * Read through getVuid from the default SharedPreferences, not through getValue, which throws on
   * this object default.
   */
  VUID("ADD_HISTORY_VUID_KEY") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  },
  DSID("dsid") {
    override fun getDefaultValue(): Any = DEFAULT_STRING
  },
  AUTO_DELETE_WATCHED("auto_delete_watched") {
    override fun getDefaultValue(): Any = DEFAULT_BOOLEAN
  },
  DOWNLOAD_MAX_BITRATE("key_player_setting_image_download_quality_max") {
    override fun getDefaultValue(): Any = DEFAULT_INT
  },
  DOWNLOAD_MIN_BITRATE("key_player_setting_image_download_quality_min") {
    override fun getDefaultValue(): Any = DEFAULT_INT
  },
  /**
   * Uses a literal true instead of DEFAULT_BOOLEAN, so continuous play stays on until a false is
   * stored.
   */
  CONTINUOUS_PLAY("PLAYER_SETTING_CONTINUOUS_PLAY") {
    override fun getDefaultValue(): Any = true
  },
  CLOSED_CAPTION("key_player_setting_closed_caption") {
    override fun getDefaultValue(): Any = DEFAULT_STRING
  },
  BACKGROUND_PLAY("key_player_setting_background_play") {
    override fun getDefaultValue(): Any = DEFAULT_BOOLEAN
  },
  DOWNLOAD_WIFI_ONLY("key_setting_wifi_only") {
    override fun getDefaultValue(): Any = true
  },
  /**
   * The Float default makes getValue use getFloat, so writers must pass a Float such as 1.5f. A
   * Double has no putValue branch and throws.
   */
  PLAYBACK_RATE("key_player_setting_playback_rate") {
    override fun getDefaultValue(): Any = 1.0f
  },
  PLAYER_MAX_BITRATE("key_player_setting_image_quality_max") {
    override fun getDefaultValue(): Any = DEFAULT_INT
  },
  PLAYER_MIN_BITRATE("key_player_setting_image_quality_min") {
    override fun getDefaultValue(): Any = DEFAULT_INT
  },
  /**
   * Must be written as a Long. A value stored with putInt would make getLong fail with a
   * ClassCastException.
   */
  LAST_CHECKED_DEVICE_TIME("key_last_checked_device_time") {
    override fun getDefaultValue(): Any = DEFAULT_LONG
  },
  IS_COPY_COMPLETED_LEGACY_DOWNLOAD_VIDEOS("key_is_copy_completed_legacy_download_videos") {
    override fun getDefaultValue(): Any = DEFAULT_BOOLEAN
  },
  FIRST_APP_LAUNCH("first_app_launch") {
    override fun getDefaultValue(): Any = DEFAULT_STRING
  },
  IS_PLAYABLE_WIDEVINE_L1("key_is_playable_widevine_l1") {
    override fun getDefaultValue(): Any = DEFAULT_BOOLEAN
  },
  MIGRATION_USER_DATA("USER_DATA") {
    override fun getDefaultValue(): Any = DEFAULT_STRING
  },
  MIGRATION_ACTIVE_PROFILE_ID("KEY_ACTIVE_PROFILE_ID") {
    override fun getDefaultValue(): Any = DEFAULT_INT
  },
  SHOWN_READ_PHONE_STATE_PERMISSION("shown_read_phone_state_permission") {
    override fun getDefaultValue(): Any = DEFAULT_BOOLEAN
  },
  SHOW_ON_BOARDING_HOME_GLOBAL_NAVIGATION("show_on_boarding_home_global_navigation") {
    override fun getDefaultValue(): Any = DEFAULT_BOOLEAN
  },
  SHOW_ON_BOARDING_PROGRAM_DOWNLOAD("show_on_boarding_program_download") {
    override fun getDefaultValue(): Any = true
  },
  SHOW_ON_BOARDING_PROGRAM_FAVORITE("show_on_boarding_program_favorite") {
    override fun getDefaultValue(): Any = true
  },
  IS_DISPLAY_RANKING("is_display_ranking") {
    override fun getDefaultValue(): Any = DEFAULT_BOOLEAN
  },
  SHOW_ON_BOARDING_HOME_MY_LIST("show_on_boarding_home_my_list") {
    override fun getDefaultValue(): Any = DEFAULT_BOOLEAN
  },
  U_NEXT_MIGRATION_TOKEN("u_next_migration_token") {
    override fun getDefaultValue(): Any = DEFAULT_STRING
  },
  LATEST_EPISODE("latest_episode") {
    override fun getDefaultValue(): Any = DEFAULT_OBJECT
  };

  /**
   * getValue works only when this returns a String, Int, Boolean, Long or Float. Any other type
   * sends callers to putObject.
   */
  abstract fun getDefaultValue(): Any

  companion object {
    // Marks keys stored as JSON through putObject; getValue rejects it.
    private val DEFAULT_OBJECT = Any()
    /**
     * getValue returns this for Int keys with nothing stored, so -1 reads as unset. A real stored
     * -1 looks the same.
     */
    private const val DEFAULT_INT = -1
    private const val DEFAULT_BOOLEAN = false
    private const val DEFAULT_STRING = ""
    /**
     * Serves as the same unset marker for Long keys.
     */
    private const val DEFAULT_LONG = -1L
  }
}
