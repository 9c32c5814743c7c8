/*
 * Holds one event record decoded from JSON by Moshi, where each @Json annotation maps a snake_case
 * key to its camelCase property. Scalar flags, ids and text sit beside a nested Values object, so
 * one Event carries a whole record as received.
 */
package jp.jalmebex.model.events

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a key missing or null in the JSON decodes to null rather than
 * failing; timestamps such as startAt and endAt stay raw strings, and nothing here parses them.
 */
data class Event(
    @Json(name = "catchup_meta_id")
    val catchupMetaId: Int?,
    @Json(name = "catchup_play_flag")
    val catchupPlayFlag: Boolean?,
    val description: String?,
    val duration: Int?,
    @Json(name = "enable_download_flag")
    val enableDownloadFlag: Boolean?,
    @Json(name = "enable_output_flag")
    val enableOutputFlag: Boolean?,
    @Json(name = "end_at")
    val endAt: String?,
    @Json(name = "event_day")
    val eventDay: Int?,
    @Json(name = "event_id")
    val eventId: Int?,
    @Json(name = "linear_channel_meta_id")
    val linearChannelMetaId: Int?,
    @Json(name = "linear_flag")
    val linearFlag: Boolean?,
    val name: String?,
    @Json(name = "publish_end_at")
    val publishEndAt: String?,
    @Json(name = "publish_start_at")
    val publishStartAt: String?,
    @Json(name = "publish_status")
    val publishStatus: Int?,
    @Json(name = "schema_id")
    val schemaId: Int?,
    @Json(name = "short_message")
    val shortMessage: String?,
    @Json(name = "start_at")
    val startAt: String?,
    @Json(name = "start_time")
    val startTime: Int?,
    @Json(name = "suspend_flag")
    val suspendFlag: Boolean?,
    @Json(name = "thumbnail_copyright")
    val thumbnailCopyright: String?,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,
    @Json(name = "time_shifted_play_flag")
    val timeShiftedPlayFlag: Boolean?,
    @Json(name = "unique_id")
    val uniqueId: String?,
    val values: Values?
)
