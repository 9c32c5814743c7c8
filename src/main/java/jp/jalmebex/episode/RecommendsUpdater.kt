package jp.jalmebex.episode

import jp.jalmebex.android.SeriesItem
import jp.jalmebex.episodeusecase.SavedRecommend

/**
 * Resolves recommended series items from a [SavedRecommend] and emits them into [EpisodeViewModel.recommendsState].
 *
 * This class maps the objects of a [SavedRecommend] to their corresponding [SeriesItem]s
 * and updates the [EpisodeViewModel]'s [EpisodeViewModel.recommendsState] with the resolved items and fetching completion flag.
 */
internal class RecommendsUpdater(
    private val viewModel: EpisodeViewModel,
) {
    private val _recommendsState = viewModel._recommendsState

    suspend operator fun invoke(savedRecommend: SavedRecommend) {
        // Objects whose meta is null are dropped, so items can be shorter than objects; an empty
        // objects list emits empty items.
        val recommends = savedRecommend.objects.mapNotNull { rec ->
            rec.meta?.let { meta ->
                SeriesItem.invoke(meta)
            }
        }

        // Copies the current state so every field other than items and hasFetchedAll keeps its
        // value.
        _recommendsState.emit(
            viewModel.recommendsState.value.copy(
                recommends = recommends,
                hasFetchedAll = savedRecommend.hasFetchedAll
            )
        )
    }
}
