/*
 * Binds one ProgramContent's metaId to the use case's isFavorite query, taking an optional account
 * id and token and returning its Boolean flow.
 */
package jp.jalmebex.program

import jp.jalmebex.model.auth.UserToken

import kotlinx.coroutines.flow.Flow

class ProgramViewModelIsFavorite(
    private val viewModel: ProgramViewModel,
    private val content: ProgramContent,
) : (Int?, UserToken?) -> Flow<Boolean> {
    override fun invoke(accountId: Int?, userToken: UserToken?): Flow<Boolean> {
        return viewModel.programUseCase.isFavorite(accountId, userToken, content.metaId)
    }
}
