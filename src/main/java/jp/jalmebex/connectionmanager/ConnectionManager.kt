/*
 * Exposes connection state as a cold Flow: each collection registers its own callback for cellular
 * or Wi-Fi networks, maps every availability or loss event to a ConnectionState, and unregisters
 * the callback when collection ends. If no network is up when collection starts, NotConnect is
 * sent first.
 */
package jp.jalmebex.connectionmanager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * インターネットへの接続状態を検知することを目的とする
 */
class ConnectionManager @Inject constructor(@ApplicationContext private val appContext: Context) :
    ConnectivityManager.NetworkCallback() {

    private val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val _connectionState: Flow<ConnectionState> = callbackFlow {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Needed because onLost fires per network: with Wi-Fi and cellular both available,
            // losing Wi-Fi leaves cellular in the set, so Connect is sent with the cellular
            // capabilities instead of NotConnect.
            private val availableNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                trySend(ConnectionState.Connect(connectivityManager.getNetworkCapabilities(network)))
            }

            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                // mutableSetOf keeps insertion order, so the earliest-added network that is still
                // available gets reported.
                val remaining = availableNetworks.firstOrNull()
                if (remaining == null) {
                    trySend(ConnectionState.NotConnect)
                } else {
                    trySend(ConnectionState.Connect(connectivityManager.getNetworkCapabilities(remaining)))
                }
            }
        }

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)

        // Only the empty case is sent here; when a matching network is already up, onAvailable
        // supplies the Connect state after registration.
        if (getActiveNetworks().isEmpty()) {
            trySend(element = ConnectionState.NotConnect)
        }

        // Suspends until the collector cancels, then unregisters so the callback does not outlive
        // the collection.
        awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
    }

    val connectionState: Flow<ConnectionState> = _connectionState

    /**
     * アクティブかつInternetと接続できるネットワークのリストを取得する
     */
    private fun getActiveNetworks(): List<NetworkCapabilities> {
        // Networks with null capabilities are dropped; a network counts only with internet
        // capability plus a cellular or Wi-Fi transport.
        return connectivityManager.allNetworks
            .mapNotNull { connectivityManager.getNetworkCapabilities(it) }
            .filter {
                (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || it.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )) && it.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
            }
    }
}
