/*
 * Turns a possibly null DownloadError into a user-facing string from resources. get picks a fixed
 * resource for each error kind and passes downloading errors to fromErrorCode, which fills a
 * template with a reason and the numeric code.
 */
package jp.jalmebex.videodownloadmanager

import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.model.download.DownloadError

class DownloadErrorMessage(
    private val error: DownloadError?,
    private val resourceResolver: ResourceResolver
) {
    fun get(): String {
        if (error == null) {
            return resourceResolver.getString(R.string.download_error_msg_unknown)
        }
        // Expired and LocalInvalid share the expired message; as an expression, this when must
        // cover every DownloadError subtype.
        return when (error) {
            is DownloadError.DownloadingError -> fromErrorCode(error.errorCode ?: 0)
            DownloadError.Expired -> resourceResolver.getString(R.string.download_error_msg_expired)
            DownloadError.LicenseExpired -> resourceResolver.getString(R.string.download_error_msg_license_expired)
            DownloadError.DownloadKilled -> resourceResolver.getString(R.string.download_error_msg_process_killed)
            DownloadError.LocalInvalid -> resourceResolver.getString(R.string.download_error_msg_expired)
        }
    }

    private fun fromErrorCode(errorCode: Int): String {
        if (errorCode == 0) {
            return resourceResolver.getString(R.string.download_error_msg_unknown)
        }
        // Codes other than the two listed still show the code next to the unknown reason; for
        // example, 12345 fills the template with the unknown text and 12345.
        val reason: String = when (errorCode) {
            29060 -> resourceResolver.getString(R.string.download_error_msg_device_limit)
            29062 -> resourceResolver.getString(R.string.download_error_msg_download_count_limit)
            else -> resourceResolver.getString(R.string.download_error_msg_unknown)
        }
        return String.format(
            resourceResolver.getString(R.string.download_error_message),
            reason,
            errorCode
        )
    }
}
