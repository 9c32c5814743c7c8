/*
 * Looks up viewing bookmarks for one meta through the use case, taking user id and token as
 * function arguments. The meta id is read from the action, which must be a GetPickUpEpisode, or
 * the cast throws when invoked.
 */
package jp.jalmebex.program

import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userviewingbookmark.ViewingBookMarks

import kotlinx.coroutines.flow.Flow

/**
 * ProgramViewModel 視聴ブックマーク情報取得
 */
internal class ProgramViewModelActionViewingBookmarkLookup(
    private val viewModel: ProgramViewModel,
    private val action: ProgramViewModel.Action,
) : (Int?, UserToken?) -> Flow<ViewingBookMarks?> {

    override fun invoke(userId: Int?, userToken: UserToken?): Flow<ViewingBookMarks?> {
        return viewModel.programUseCase.getViewingBookmark(
            userId = userId,
            userToken = userToken,
            metaIds = listOf((action as ProgramViewModel.Action.GetPickUpEpisode).metaId)
        )
    }

}
