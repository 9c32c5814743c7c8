package jp.jalmebex.android

import androidx.annotation.StringRes

/**
 * Tabs of the episode and program child lists, in the shape of MyListViewModel.Tab. The set is
 * closed: the tab listeners map each tab to its adapter with exhaustive whens.
 */
sealed class Tab {
    @get:StringRes
    abstract val stringRes: Int

    data class Episode(
        override val stringRes: Int = R.string.tab_text_episode,
    ) : Tab()

    data class Series(
        override val stringRes: Int = R.string.tab_text_series,
    ) : Tab()

    data class Recommend(
        override val stringRes: Int = R.string.tab_text_recommend,
    ) : Tab()
}
