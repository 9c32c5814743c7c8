package jp.jalmebex.list

import jp.jalmebex.list.SpecialPaletteVerticalViewModel.Action
import jp.jalmebex.model.auth.UserToken

/**
 * The action must be GetRelatedWithLastWatchMetas or the cast throws; the page is read when the
 * lambda runs.
 */
internal fun SpecialPaletteVerticalViewModel.relatedFlowFactory(action: Action) =
    { stage: Int?, token: UserToken? ->
        useCase.fetchRelatedWithLastWatchMetas(
            stage = stage,
            userToken = token,
            page = _state.value.nextPage,
            per = null,
            isShowRequestAge = _state.value.isFirst(),
            metaId = (action as Action.GetRelatedWithLastWatchMetas).key
        )
    }
