/*
 * Holds saved episode state; the no-argument invoke builds an empty one.
 */
package jp.jalmebex.episodeusecase

data class SavedEpisode(
    val metaId: Int?,
    val sortOrder: String?,
    val episodeMap: Map<String, EpisodeChildren>,
) {
    companion object {
        operator fun invoke() = SavedEpisode(null, null, mapOf())
    }
}
