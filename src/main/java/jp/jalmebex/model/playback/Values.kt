/*
 * Skip entries plus opening-end and ending-start positions as nullable longs; Serializable, and
 * video_skips also carries the SingleToArray annotation.
 */
package jp.jalmebex.model.playback

import com.squareup.moshi.Json
import java.io.Serializable
import jp.jalmebex.annotations.SingleToArray

data class Values(
    @Json(name = "video_skips") @SingleToArray val videoSkips: List<VideoSkip>?,
    @Json(name = "opening_end_position") val openingEndPosition: Long?,
    @Json(name = "ending_start_position") val endingStartPosition: Long?
) : Serializable
