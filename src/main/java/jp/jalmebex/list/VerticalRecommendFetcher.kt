/*
 * Builds the recommend request flow from the view model's nextPage and isFirst as read at call
 * time; the fourth argument is always null.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.Flow

internal class VerticalRecommendFetcher(private val viewModel: SpecialPaletteVerticalViewModel) {
    operator fun invoke(id: Int?, token: UserToken): Flow<Recommend> =
        viewModel.useCase.fetchRecommends(
            id,
            token,
            viewModel._state.value.nextPage,
            null,
            viewModel.state.value.isFirst
        )
}
