/*
 * Binds a GetRental action to the use case's rental fetch, as a function of limit and user token.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.rental.Rental

import kotlinx.coroutines.flow.Flow

internal class FetchRentals(
    private val model: SpecialPaletteObjectListViewModel,
    private val action: SpecialPaletteObjectListViewModel.Action
) : Function2<Int?, UserToken, Flow<Rental>> {
    /**
     * nextPage and isFirst are read from state at each call rather than at construction, so one
     * instance follows paging between calls.
     */
    override fun invoke(limit: Int?, userToken: UserToken): Flow<Rental> = model.useCase.fetchRentals(
        limit,
        userToken,
        model._state.value.nextPage,
        (action as SpecialPaletteObjectListViewModel.Action.GetRental).limit,
        action.sortOrder,
        model._state.value.isFirst
    )
}
