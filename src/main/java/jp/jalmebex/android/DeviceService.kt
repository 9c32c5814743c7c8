/*
 * Gathers device, build and system facts for the app: screen size, orientation, locale and model,
 * roaming state, storage space, notification permission and flavor-derived codes. Values read from
 * Build, Locale and the build config are fixed when an instance is constructed. Getters such as
 * orientation, isRoaming and isNotificationPermitted query the system again on every access.
 * Several members branch on SDK level, using a newer platform API where available and an older or
 * reflective path otherwise. Most system services are fetched with safe casts, so an unavailable
 * service yields an empty, false or no-op result rather than an exception.
 */
package jp.jalmebex.android

import android.annotation.TargetApi
import android.app.NotificationManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import jp.jalmebex.java.isGreaterThanOreo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class DeviceService @Inject constructor(
    private val context: Context,
    private val buildConfigResolver: BuildConfigResolver
) {

    /**
     * The numeric codes and ids are returned unchanged through deviceCode and appConfigId.
     * CHANNEL_ID names the notification channel checked in isNotificationPermitted.
     */
    companion object {
        private const val CHANNEL_ID = "1101"
        private const val DEVICE_CODE_FIRE_TABLET = 17
        private const val DEVICE_CODE_TABLET = 6
        private const val DEVICE_CODE_PHONE = 5
        private const val APP_CONFIG_ID_ANDROID = 3
        private const val APP_CONFIG_ID_FIRE_TABLET_DEV = 12
        private const val APP_CONFIG_ID_FIRE_TABLET_PROD = 9
    }

    val orientation: Int
        get() = context.resources.configuration.orientation

    /**
     * Returns width x height in pixels, for example "1080x2400". On R and above it uses the
     * current window bounds; below R it uses the display's real size. It returns an empty string
     * when no WindowManager is available.
     */
    fun displaySizeString(): String {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            with(windowManager?.currentWindowMetrics ?: return "") {
                return "${bounds.width()}x${bounds.height()}"
            }
        } else {
            with(windowManager?.defaultDisplay ?: return "") {
                val point = Point(0, 0)
                getRealSize(point)
                return "${point.x}x${point.y}"
            }
        }
    }

    /**
     * Captured once at construction, so a later locale change is not seen by this instance.
     */
    val LOCALE: String = Locale.getDefault().language
    val MODEL: String = Build.MODEL
    val BRAND: String = Build.BRAND
    val API_LEVEL: Int = Build.VERSION.SDK_INT
    val SYSTEM_NAME: String = Build.DEVICE
    val SYSTEM_VERSION = Build.VERSION.RELEASE

    val isRoaming: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) checkRoaming() else checkRoamingLegacy()

    /**
     * Appends "packageName/versionName" to the WebView default user agent, separated by one space.
     */
    val userAgentString: String
        get() = "${WebSettings.getDefaultUserAgent(context)} ${context.packageName}/${buildConfigResolver.versionName}"

    @Suppress("DEPRECATION")
    private fun checkRoamingLegacy(): Boolean {
        // Relies on the deprecated NetworkInfo flag; with no active network the result is false.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        return connectivityManager.activeNetworkInfo?.isRoaming == true
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun checkRoaming(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        // Roaming means capabilities exist but lack NOT_ROAMING. With no active network the
        // capabilities are null, and the comparison with false yields false.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) == false
    }

    @TargetApi(26)
    fun deleteChannel(channelId: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return
        // Does nothing when no channel with this id exists.
        if (notificationManager.getNotificationChannel(channelId) != null) {
            notificationManager.deleteNotificationChannel(channelId)
        }
    }

    val dataStorageFreeSpace: Long
        get() = getStorageFreeSpace(Environment.getDataDirectory().path)

    private fun getStorageFreeSpace(path: String): Long {
        val statFs = StatFs(path)
        // Bytes available to the app equal block size times available blocks, for example 4096 ×
        // 1,000,000 = 4,096,000,000.
        return statFs.blockSizeLong * statFs.availableBlocksLong
    }

    private fun getStorageTotalSpace(path: String): Long {
        val statFs = StatFs(path)
        return statFs.totalBytes
    }

    val storageAppSpace: Flow<Long>
        @Throws(PackageManager.NameNotFoundException::class, IOException::class)
        get() {
            // On O and above the query runs as soon as the getter is read, so lookup errors are
            // thrown there. The single emitted value is dataBytes + appBytes, with no cache.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                // The storage volume comes from the package named by applicationId, while the uid
                // queried is this context's own.
                val applicationInfo = context.packageManager.getApplicationInfo(buildConfigResolver.applicationId, 0)
                val storageStats =
                    storageStatsManager.queryStatsForUid(applicationInfo.storageUuid, context.applicationInfo.uid)
                return flowOf(storageStats.dataBytes + storageStats.appBytes)
            } else {
                return callbackFlow {
                    // Below O, the hidden getPackageSizeInfo is called by reflection. Because this
                    // block runs on collection, reflection errors surface when the flow is
                    // collected, not when the getter is read.
                    context.packageManager::class.java.getMethod(
                        "getPackageSizeInfo",
                        String::class.java, IPackageStatsObserver::class.java
                    )
                        .invoke(
                            context.packageManager,
                            buildConfigResolver.applicationId,
                            object : IPackageStatsObserver.Stub() {
                                override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
                                    // A null PackageStats counts each part as 0, and succeeded is
                                    // not checked, so a failed query sends 0.
                                    val sum = (pStats?.codeSize ?: 0L) + (pStats?.cacheSize ?: 0L) + (pStats?.dataSize
                                        ?: 0L)
                                    trySend(sum)
                                }
                            }
                        )
                    // Keeps the flow open after the single value until the collector cancels. A
                    // collector that does not stop after the first item therefore waits
                    // indefinitely.
                    awaitClose { }
                }
            }
        }

    /**
     * True only when the flavor contains "production" and the build type is exactly "release".
     */
    val isProdRelease: Boolean =
        buildConfigResolver.flavor.contains("production") && buildConfigResolver.buildType == "release"

    /**
     * Kotlin applies the infix and before >=, so the masked screen-size bits are compared with
     * LARGE. Large and xlarge screens therefore count as tablets.
     */
    val isTablet = Configuration.SCREENLAYOUT_SIZE_MASK and context.resources.configuration.screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE

    val isFireTablet = buildConfigResolver.flavor.contains("firetablet")

    /**
     * The Fire tablet flavor is checked first, so a Fire tablet build never gets
     * DEVICE_CODE_TABLET.
     */
    val deviceCode = if (isFireTablet) DEVICE_CODE_FIRE_TABLET
    else if (isTablet) DEVICE_CODE_TABLET else DEVICE_CODE_PHONE

    val osName = if (isFireTablet) "FireOS" else "Android"

    val appConfigId = if (isFireTablet) {
        // Only the exact flavor "firetablet_stg" gets the dev id; any other flavor containing
        // "firetablet" gets the prod id.
        if (buildConfigResolver.flavor == "firetablet_stg") APP_CONFIG_ID_FIRE_TABLET_DEV else APP_CONFIG_ID_FIRE_TABLET_PROD
    } else {
        APP_CONFIG_ID_ANDROID
    }

    val isNotificationPermitted: Boolean
        get() {
            val notificationManagerCompat =
                NotificationManagerCompat.from(context)
            val notificationChannel = notificationManagerCompat.getNotificationChannel(CHANNEL_ID)
            var permitted = notificationManagerCompat.areNotificationsEnabled()
            if (isGreaterThanOreo()) {
                // When isGreaterThanOreo() is false, only the app-wide switch counts. Otherwise a
                // missing channel still counts as permitted, but a channel set to IMPORTANCE_NONE
                // makes the result false.
                permitted = (notificationChannel == null || notificationChannel.importance != NotificationManager.IMPORTANCE_NONE) && permitted
            }
            return permitted
        }

    /**
     * False only on API level 26; every other level reports support.
     */
    fun isDownloadSupported() = Build.VERSION.SDK_INT != 26
}
