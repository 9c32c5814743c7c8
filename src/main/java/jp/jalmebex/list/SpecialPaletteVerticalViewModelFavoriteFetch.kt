package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userfavorite.Favorites
import kotlinx.coroutines.flow.Flow

class SpecialPaletteVerticalViewModelFavoriteFetch (
    val model: SpecialPaletteVerticalViewModel,
): (Int?, UserToken) -> Flow<Favorites> {
    /**
     * Paging position and isFirst are read from the current state at each call, not when this
     * object is built.
     */
    override fun invoke(
        total: Int?,
        token: UserToken,
    ): Flow<Favorites> {
        return model.useCase.fetchFavorite(
            total = total,
            userToken = token,
            nextPage = model._state.value.nextPage,
            query = null,
            isFirst = model._state.value.isFirst,
        )
    }
}
