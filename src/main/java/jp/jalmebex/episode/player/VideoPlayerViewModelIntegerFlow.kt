/*
 * Wraps the nullable integer in a single-value flow, null included; the token parameter is not
 * read.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.auth.UserToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object VideoPlayerViewModelIntegerFlow {

    operator fun invoke(integer: Int?, token: UserToken): Flow<Int?> {
        return flowOf(integer)
    }
}
