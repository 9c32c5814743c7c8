/*
 * Builds a related-with-last-watched request from the view model's paging state and a
 * GetRelatedWithLastWatchMetas action, and returns the use case's flow without collecting it.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.recommend.Recommend
import kotlinx.coroutines.flow.Flow

class RecommendFetcher(
    private val viewModel: SpecialPaletteObjectListViewModel,
    private val action: SpecialPaletteObjectListViewModel.Action
) {
    operator fun invoke(contractId: Int?, userToken: UserToken): Flow<Recommend> {
        // The cast in the limit argument also smart-casts the private val action, which is why
        // action.key compiles. A different action type throws ClassCastException. The total count
        // is requested only when isFirst is true.
        return viewModel.useCase.fetchRelatedWithLastWatchMetas(
            userId = contractId,
            userToken = userToken,
            page = viewModel._state.value.nextPage,
            limit = (action as SpecialPaletteObjectListViewModel.Action.GetRelatedWithLastWatchMetas).limit,
            withTotalCount = viewModel._state.value.isFirst,
            key = action.key
        )
    }
}
