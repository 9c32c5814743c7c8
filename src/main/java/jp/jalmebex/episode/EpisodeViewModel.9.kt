package jp.jalmebex.episode

import androidx.lifecycle.ViewModel
import jp.jalmebex.episodeusecase.SavedEpisode
import jp.jalmebex.episodeusecase.SavedRecommend
import jp.jalmebex.episodeusecase.SavedSeries
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.meta.Entitlement
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.meta.Media
import jp.jalmebex.model.meta.NextEpisodeMeta

/**
 * As an AndroidX ViewModel it outlives configuration changes. CombineData leaves series, season,
 * parent, entitlement, sort and viewing-user fields nullable, so any screen built from it must
 * cope with each being absent.
 */
class EpisodeViewModel : ViewModel() {

    // Bundles the metadata, saved data and user details used to build the episode screen.
    private data class CombineData(
        val episodeDetailMeta: EpisodeDetailMeta,
        val isFavorite: Boolean,
        val score: Int,
        val episodesData: SavedEpisode,
        val seriesData: SavedSeries?,
        val recommendsData: SavedRecommend,
        val nextEpisodeMetaList: List<NextEpisodeMeta>,
        val mediaList: List<Media>,
        val recommendPaletteId: Int?,
        val seasonTitle: String?,
        val parentMetaId: Int?,
        val seriesId: Int?,
        val entitlement: Entitlement?,
        val defaultSort: String?,
        val viewingUserId: Int?,
        val viewingUserToken: UserToken?,
    )
}
