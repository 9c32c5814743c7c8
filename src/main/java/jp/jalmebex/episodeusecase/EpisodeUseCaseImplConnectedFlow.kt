/*
 * Maps each incoming connection state to one Boolean, true only when connected.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.connectionmanager.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<ConnectionState>.connectedFlow(): Flow<Boolean> = map { state ->
    state.connectedFlag()
}
