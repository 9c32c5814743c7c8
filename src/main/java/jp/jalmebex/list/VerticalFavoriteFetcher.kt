/*
 * Asks the use case whether an item is a favorite, passing the caller's id and token with the meta
 * id fixed at construction.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.palettes.Meta
import kotlinx.coroutines.flow.Flow

internal class VerticalFavoriteFetcher(
    private val viewModel: SpecialPaletteVerticalViewModel,
    private val meta: Meta
) {
    operator fun invoke(id: Int?, token: UserToken): Flow<Boolean> =
        viewModel.useCase.isFavorite(
            id,
            token,
            meta.metaId
        )
}
