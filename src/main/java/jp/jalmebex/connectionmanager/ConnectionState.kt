/*
 * Models the connection as either Connect, carrying one network's capabilities, or the single
 * NotConnect object.
 */
package jp.jalmebex.connectionmanager

import android.net.NetworkCapabilities

/**
 * 接続状態モデル
 */
sealed class ConnectionState {
    data class Connect(private val networkCapabilities: NetworkCapabilities?) : ConnectionState() {

        /**
         * Null capabilities make both transport checks return false.
         */
        fun isWiFiEnabled(): Boolean = networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) ?: false

        fun isCellularEnabled(): Boolean = networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) ?: false
    }

    object NotConnect : ConnectionState()
}
