/*
 * Maps each special palette context to a string key; most keys are lowercase words run together,
 * but RELATED_WITH_LAST_WATCH uses underscores.
 */
package jp.jalmebex.java.enums

enum class SpecialPaletteContext(val value: String) {
    CONTINUE_WATCHING("continuewatching"),
    MY_LIST("mylist"),
    RECENTLY_ADDED("recentlyadded"),
    ON_RENTAL("onrental"),
    POPULAR_TITLES("populartitles"),
    TRENDING_NOW("trendingnow"),
    NEW_EPISODE_ADDED("newepisodeadded"),
    STUDIO_LIST("studiolist"),
    RECOMMEND("recommend"),
    RELATED_WITH_LAST_WATCH("related_metas_with_last_watch_metas")
}
