/*
 * Builds the rentals request from the current paging state and the action's sort order. It asks
 * for page nextPage with no limit, and asks for the total count only while isFirst is true.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.rental.Rental
import kotlinx.coroutines.flow.Flow

class SpecialPaletteVerticalViewModelRentalFetch (
    val model: SpecialPaletteVerticalViewModel,
    val action: SpecialPaletteVerticalViewModel.Action,
): (Int?, UserToken) -> Flow<Rental> {
    override fun invoke(
        total: Int?,
        token: UserToken,
    ): Flow<Rental> {
        return model.useCase.fetchRentals(
            userId = total,
            userToken = token,
            page = model._state.value.nextPage,
            limit = null,
            sortOrder = (action as SpecialPaletteVerticalViewModel.Action.GetRental).sortOrder,
            withTotalCount = model._state.value.isFirst,
        )
    }
}
