/*
 * Carries six navigation arguments for a migration guidance screen and converts them to and from
 * an Android Bundle. fromBundle reads each key and throws IllegalArgumentException when token,
 * new_uri, resume_time or mylist_type is missing, or when new_uri or mylist_type holds null. The
 * two Boolean flags fall back to false. toBundle writes every field under the same keys, so
 * passing its result to fromBundle yields an equal instance.
 */
package jp.jalmebex.migration

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MigrationGuidanceFragmentArgs(
    val token: String?,
    val newUri: String,
    val resumeTime: Long,
    val mylistType: String,
    val googleLoginSuccess: Boolean = false,
    val shouldGoogleConnected: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MigrationGuidanceFragmentArgs {
            // Sets the class loader before any read, so values unparcelled from the bundle resolve
            // through this class's loader.
            bundle.classLoader = MigrationGuidanceFragmentArgs::class.java.classLoader
            val token: String?
            if (bundle.containsKey("token")) {
                // The key must be present, but its value may be null, which is accepted here,
                // unlike new_uri and mylist_type.
                token = bundle.getString("token")
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val newUri: String
            if (bundle.containsKey("new_uri")) {
                newUri = bundle.getString("new_uri") ?: throw IllegalArgumentException("Argument \"new_uri\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"new_uri\" is missing and does not have an android:defaultValue")
            }
            val resumeTime: Long
            if (bundle.containsKey("resume_time")) {
                // Only presence is checked; a value of another type stored under this key reads as
                // 0.
                resumeTime = bundle.getLong("resume_time")
            } else {
                throw IllegalArgumentException("Required argument \"resume_time\" is missing and does not have an android:defaultValue")
            }
            val mylistType: String
            if (bundle.containsKey("mylist_type")) {
                mylistType = bundle.getString("mylist_type") ?: throw IllegalArgumentException("Argument \"mylist_type\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mylist_type\" is missing and does not have an android:defaultValue")
            }
            // A missing key yields false, matching the constructor defaults.
            val googleLoginSuccess = if (bundle.containsKey("googleLoginSuccess")) {
                bundle.getBoolean("googleLoginSuccess")
            } else false
            val shouldGoogleConnected = if (bundle.containsKey("shouldGoogleConnected")) {
                bundle.getBoolean("shouldGoogleConnected")
            } else false
            return MigrationGuidanceFragmentArgs(token, newUri, resumeTime, mylistType, googleLoginSuccess, shouldGoogleConnected)
        }
    }


    fun toBundle(): Bundle {
        val result = Bundle()
        // A null token is still written, so the key stays present and fromBundle accepts it.
        result.putString("token", this.token)
        result.putString("new_uri", this.newUri)
        result.putLong("resume_time", this.resumeTime)
        result.putString("mylist_type", this.mylistType)
        // Both flags are always written, even when false, so reading this bundle back never relies
        // on the defaults.
        result.putBoolean("googleLoginSuccess", this.googleLoginSuccess)
        result.putBoolean("shouldGoogleConnected", this.shouldGoogleConnected)
        return result
    }


}
