/*
 * Reports true only for the Connect connection state.
 */
package jp.jalmebex.episodeusecase

import jp.jalmebex.connectionmanager.ConnectionState

internal fun ConnectionState.connectedFlag(): Boolean = this is ConnectionState.Connect
