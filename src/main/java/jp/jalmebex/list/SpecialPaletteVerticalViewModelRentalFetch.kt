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
            total = total,
            userToken = token,
            nextPage = model._state.value.nextPage,
            query = null,
            sortOrder = (action as SpecialPaletteVerticalViewModel.Action.GetRental).sortOrder,
            isFirst = model._state.value.isFirst,
        )
    }
}
