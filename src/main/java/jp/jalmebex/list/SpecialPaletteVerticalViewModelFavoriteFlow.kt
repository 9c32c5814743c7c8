/*
 * Builds a lambda that asks useCase.isFavorite about the given meta's metaId, taking user id and
 * token at call time.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.palettes.Meta

internal fun SpecialPaletteVerticalViewModel.favoriteFlowFactory(meta: Meta) =
    { stage: Int?, token: UserToken? ->
        useCase.isFavorite(
            userId = stage,
            userToken = token,
            modelId = meta.metaId
        )
    }
