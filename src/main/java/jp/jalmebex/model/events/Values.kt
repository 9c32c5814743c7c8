/*
 * Holds the program and schedule attributes decoded from one JSON object with Moshi; keys
 * containing slashes or hyphens, which cannot be Kotlin names, are bound to properties through
 * @Json.
 */
package jp.jalmebex.model.events

import com.squareup.moshi.Json

/**
 * Every property is nullable, so an explicit JSON null in any key decodes to null here rather than
 * making Moshi reject the whole object; the lists hold raw ids or strings with no lookup applied.
 */
data class Values(
    val casts: List<Int>?,
    @Json(name = "genre_details")
    val genreDetails: List<Int>?,
    val genres: List<Int>?,
    val musics: List<String>?,
    @Json(name = "prg-branch")
    val prgBranch: String?,
    @Json(name = "prg-code")
    val prgCode: String?,
    @Json(name = "program/country")
    val programCountry: String?,
    @Json(name = "program/episode")
    val programEpisode: String?,
    @Json(name = "program/genre-code")
    val programGenreCode: String?,
    @Json(name = "program/play-time")
    val programPlayTime: Int?,
    @Json(name = "program/recording/place")
    val programRecordingPlace: String?,
    @Json(name = "program/title")
    val programTitle: String?,
    @Json(name = "program/title-orig")
    val programTitleOrig: String?,
    val rating: String?,
    @Json(name = "ritem")
    val ratingItem: String?,
    @Json(name = "schedule/broadcast-type-code")
    val scheduleBroadcastTypeCode: Boolean?,
    @Json(name = "schedule/first-run")
    val scheduleFirstRun: Boolean?,
    @Json(name = "schedule/ip-simulcast")
    val scheduleIpSimulcast: String?,
    @Json(name = "schedule/language-code")
    val scheduleLanguageCode: String?,
    val staffs: List<Int>?
)
