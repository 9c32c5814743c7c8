/*
 * Builds a lambda that fetches the next page of related metas for the action's key, given a user
 * id and token.
 */
package jp.jalmebex.list

import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action
import jp.jalmebex.model.auth.UserToken

/**
 * Page and withTotalCount are read from _state when the lambda runs, so the total count is
 * requested only while isFirst holds.
 */
internal fun SpecialPaletteVerticalViewModel.relatedFlowFactory(action: Action) =
    { stage: Int?, token: UserToken? ->
        useCase.fetchRelatedWithLastWatchMetas(
            userId = stage,
            userToken = token,
            page = _state.value.nextPage,
            limit = null,
            withTotalCount = _state.value.isFirst,
            key = (action as Action.GetRelatedWithLastWatchMetas).key
        )
    }
