/*
 * Turns the view model's paging state and a GetFavorite action into a favorites request, and
 * returns the use case's flow without collecting it.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userfavorite.Favorites
import kotlinx.coroutines.flow.Flow

class FavoriteFetcher(
    private val viewModel: SpecialPaletteObjectListViewModel,
    private val action: SpecialPaletteObjectListViewModel.Action
) {
    operator fun invoke(contractId: Int?, userToken: UserToken): Flow<Favorites> {
        // The page comes from nextPage, and the total count is asked for only while isFirst holds.
        // The action must be a GetFavorite, or the cast throws ClassCastException.
        return viewModel.useCase.fetchFavorite(
            userId = contractId,
            userToken = userToken,
            page = viewModel._state.value.nextPage,
            limit = (action as SpecialPaletteObjectListViewModel.Action.GetFavorite).limit,
            withTotalCount = viewModel._state.value.isFirst,
        )
    }
}
