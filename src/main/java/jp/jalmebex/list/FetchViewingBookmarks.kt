/*
 * Binds a GetViewingBookmark action to the use case's bookmark fetch, as a function of limit and
 * user token.
 */
package jp.jalmebex.list

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks

import kotlinx.coroutines.flow.Flow

internal class FetchViewingBookmarks(
    private val model: SpecialPaletteObjectListViewModel,
    private val action: SpecialPaletteObjectListViewModel.Action
) : Function2<Int?, UserToken, Flow<ViewingBookMarks>> {
    /**
     * nextPage comes from _state but isFirst from state, both read at each call; any action other
     * than GetViewingBookmark throws ClassCastException here.
     */
    override fun invoke(limit: Int?, userToken: UserToken): Flow<ViewingBookMarks> =
        model.useCase.fetchViewingBookmark(
            limit,
            userToken,
            model._state.value.nextPage,
            (action as SpecialPaletteObjectListViewModel.Action.GetViewingBookmark).limit,
            model.state.value.isFirst
        )
}
