package jp.jalmebex.services.videodownload

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import jp.jalmebex.testing.RunningApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Host setting: as the system does on a device, a callback registered while a matching network is up
 * hears onAvailable of that network at once (Robolectric only records the registration).
 */
@Implements(ConnectivityManager::class)
class SystemNetworkCallbacks : ShadowConnectivityManager() {
    @Implementation
    override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback) {
        super.registerNetworkCallback(request, callback)
        val network = activeNetwork ?: return
        val caps = getNetworkCapabilities(network) ?: return
        if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && request.transportTypes.any(caps::hasTransport)) {
            callback.onAvailable(network)
        }
    }
}

/** The device joins Wi-Fi: an unmetered active network, told to the app's callbacks. */
fun RunningApp.onWifi() {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(manager).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    )
    networkAvailable()
}

/** The device leaves Wi-Fi for the mobile network. */
fun RunningApp.onMobile() {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(manager).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)
    )
    val network = manager.activeNetwork!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(network, capabilities)
    shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
    idle()
}

/** The device loses its connection: no active network, and the app's callbacks hear it lost. */
fun RunningApp.offline() {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    val network = manager.activeNetwork!!
    shadowOf(manager).setActiveNetworkInfo(null)
    shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
    idle()
}
