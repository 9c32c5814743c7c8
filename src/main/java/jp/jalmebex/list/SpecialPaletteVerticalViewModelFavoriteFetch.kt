/*
 * Builds the favorites request from the current paging state. It asks for page nextPage with no
 * limit, and asks for the total count only while isFirst is true.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userfavorite.Favorites
import kotlinx.coroutines.flow.Flow

class SpecialPaletteVerticalViewModelFavoriteFetch (
    val model: SpecialPaletteVerticalViewModel,
): (Int?, UserToken) -> Flow<Favorites> {
    override fun invoke(
        total: Int?,
        token: UserToken,
    ): Flow<Favorites> {
        return model.useCase.fetchFavorite(
            userId = total,
            userToken = token,
            page = model._state.value.nextPage,
            limit = null,
            withTotalCount = model._state.value.isFirst,
        )
    }
}
