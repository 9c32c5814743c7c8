/*
 * Nullable canvas identifiers for the home, anonymous-home, kids-home and rental screens.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

data class Canvas(
  @Json(name = "anonymous_home")
  val anonymousHome: String?,
  val home: String?,
  @Json(name = "kids_home")
  val kidsHome: String?,
  val rental: String?
)
