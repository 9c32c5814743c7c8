/*
 * Groups a meta id and sort order with episode children by string key.
 */
package jp.jalmebex.programusecase

data class SavedEpisode(
    val metaId: Int?,
    val sortOrder: String?,
    val episodeMap: Map<String, EpisodeChildren>
)
