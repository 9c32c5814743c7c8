package jp.jalmebex.episode

import androidx.lifecycle.ViewModel
import jp.jalmebex.android.Tab
import jp.jalmebex.episode.player.PackedEpisodeMeta
import jp.jalmebex.episode.player.PlayStartType
import jp.jalmebex.java.DownloadState
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.java.enums.GenreType
import kotlinx.coroutines.flow.StateFlow

class EpisodeViewModel : ViewModel() {
    /**
     * isFinalEpisode compares parent ids, so it is false when both content and nextEpisode are
     * null, and true when only one of them is.
     */
    data class State(
        val metaId: Int? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isShowNotMeta: Boolean = false,
        val thumbnail: Thumbnail? = null,
        val content: EpisodeContent? = null,
        val multiViewMedias: List<MultiViewMedia> = emptyList(),
        val detail: EpisodeDetail? = null,
        val nextEpisode: NextEpisode? = null,
        val enableBackgroundPlay: Boolean = false,
        val tabs: List<Tab> = emptyList(),
        val isTvod: Boolean = false,
        val completeMetaData: Event.CompleteMetaData? = null,
    ) {
        // True when there is no next episode in the same parent series
        val isFinalEpisode: Boolean
            get() = content?.parentMetaId != nextEpisode?.parentMetaId

        /**
         * Yields 1 only when the download has completed, and 0 for every other state or when
         * content is null.
         */
        fun isDownload(): Int = when (content?.downloadState == DownloadState.Completed) {
            true -> 1
            false -> 0
        }
    }

    /**
     * Defaults are normal speed with continuous play off.
     */
    data class PlaySettingState(
        val playbackRate: Float = 1f,
        val isValidContinuousPlay: Boolean = false,
        val closedCaption: String = "オフ",
    )

    private val state: StateFlow<State>
    sealed class Event {
        data class ClickLinkText(
            val id: Int,
            val type: GenreType,
        ) : Event()


        /**
         * A copy of this event is also kept in State.completeMetaData.
         */
        data class CompleteMetaData(
            val ratingKey: String?,
            val packedEpisodeMeta: PackedEpisodeMeta,
            val isAddedPlaybackSessionId: Boolean,
            val playConfirm: PlayConfirm,
            val playStartType: PlayStartType,
        ) : Event()

    }

}
