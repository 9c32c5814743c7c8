package jp.jalmebex.episode

import android.graphics.Rect
import androidx.lifecycle.ViewModel
import jp.jalmebex.episode.player.PlayStartType
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.videodownloadmanager.VideoDownloadRequest

class EpisodeViewModel : ViewModel() {

    // Requests the view model can receive, such as fetching metadata or episodes,
    // managing favorites, registering scores, and starting downloads or sharing.
    sealed class Action {
        data class GetMeta(val metaId: Int, val isAddedPlaybackSessionId: Boolean, val playStartType: PlayStartType) : Action()
        data class AddFavorite(val metaIdForFavorite: Int) : Action()
        data class DeleteFavorite(val metaIdForFavorite: Int) : Action()
        data class RegisterScore(val metaId: Int, val score: Int) : Action()
        /**
         * Data-free requests are singletons.
         */
        object RequestDetailOpen : Action()
        object RequestDetailClose : Action()
        /**
         * Rect is mutable, so changing it after construction alters this action's equals and
         * hashCode.
         */
        data class ShowReviewDialog(val metaId: Int, val score: Int, val occurrenceRect: Rect) : Action()
        /**
         * hierarchyType defaults to null, so callers may pass only sortOrder, which may itself be
         * null.
         */
        data class GetEpisodes(val sortOrder: String?, val hierarchyType: HierarchyType? = null) : Action()
        data class GetSeries(val metaId: Int) : Action()
        object GetRecommends : Action()
        data class RequestShare(val message: String) : Action()
        data class RequestLinkTextSelected(val id: Int, val type: GenreType) : Action()
        /**
         * Parent id, episode number and rating key may be null; metaId and the download request
         * may not.
         */
        data class RequestDownload(
            val videoDownloadRequest: VideoDownloadRequest,
            val metaId: Int,
            val parentMetaId: Int?,
            val episodeNumber: Int?,
            val ratingKey: String?
        ) : Action()

        object RequestGoToLogin : Action()
    }
}
