/*
 * Contract for checking a one-time token, with the result delivered as a Flow.
 */
package jp.jalmebex.onetimetoken

import jp.jalmebex.model.onetime_token.OnetimeToken
import kotlinx.coroutines.flow.Flow

interface OnetimeTokenRepository {
    fun checkOnetimeToken(onetimeToken: String): Flow<OnetimeToken>
}
