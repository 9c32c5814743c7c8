/*
 * Wraps the view model's use case as a function of id and token that fetches recommendations,
 * reading the page number and first-load flag from the current list state.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.Flow

// Fetches the next page of recommendations for the current list state.
internal class FetchRecommends internal constructor(
    private val viewModel: SpecialPaletteObjectListViewModel,
    private val action: SpecialPaletteObjectListViewModel.Action,
) : (Int?, UserToken?) -> Flow<Recommend> {
    override fun invoke(id: Int?, token: UserToken?): Flow<Recommend> {
        // The action must be Action.GetRecommend or the cast throws ClassCastException; nextPage
        // is read from _state and isFirst from state, and both are taken at call time.
        return viewModel.useCase.fetchRecommends(
            id,
            token,
            viewModel._state.value.nextPage,
            (action as SpecialPaletteObjectListViewModel.Action.GetRecommend).limit,
            viewModel.state.value.isFirst,
        )
    }
}
