/*
 * Builds the delete-favorite flow by passing the given Int?, the user token and the action's
 * metaId to the view model's use case.
 */
package jp.jalmebex.list

import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action
import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action.DeleteFavorite
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.Flow

internal class DeleteFavoriteRequest(
    private val viewModel: SpecialPaletteVerticalViewModel,
    private val action: Action
) {
    operator fun invoke(integer: Int?, token: UserToken): Flow<Boolean> {
        // The action must be DeleteFavorite, or this cast throws.
        return viewModel.useCase.deleteFavorite(integer, token, (action as DeleteFavorite).metaId)
    }
}
