/*
 * Builds a lambda that asks useCase.addFavorite to favorite the action's metaId for a given user
 * id and token.
 */
package jp.jalmebex.list

import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action
import jp.jalmebex.model.auth.UserToken

/**
 * The cast runs only when the lambda is invoked, and any other Action then throws.
 */
internal fun SpecialPaletteVerticalViewModel.addFavoriteFlowFactory(action: Action) =
    { stage: Int?, token: UserToken? ->
        useCase.addFavorite(
            userId = stage,
            userToken = token,
            modelId = (action as Action.AddFavorite).metaId
        )
    }
