/*
 * Models expiry terms for a video and its licenses: each subtype supplies a nullable
 * epoch-millisecond time, and the shared isExpire compares it with the current clock.
 */
package jp.jalmebex.model.download

import java.util.Date

sealed class DownloadTerm {

    abstract val time: Long?

    fun isExpire(): Boolean {
        val time = this.time

        // A null time never expires; the check is strictly after, so a time equal to now is not
        // yet expired.
        return if (time != null) {
            Date().after(Date(time))
        } else {
            false
        }
    }

    data class VideoTerm(
        override val time: Long?
    ) : DownloadTerm()

    sealed class LicenseTerm : DownloadTerm()

    data class DownloadRuleLicenseTerm(
        override val time: Long?
    ) : LicenseTerm()

    data class OfflineRuleLicenseTerm(
        override val time: Long?
    ) : LicenseTerm()
}
