/*
 * Builds the is-favorite flow for one Meta by forwarding the given Int?, the user token and that
 * meta's metaId to the use case.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.palettes.Meta
import kotlinx.coroutines.flow.Flow

internal class IsFavoriteRequest(
    private val viewModel: SpecialPaletteVerticalViewModel,
    private val meta: Meta
) {
    operator fun invoke(integer: Int?, token: UserToken): Flow<Boolean> {
        return viewModel.useCase.isFavorite(integer, token, meta.metaId)
    }
}
