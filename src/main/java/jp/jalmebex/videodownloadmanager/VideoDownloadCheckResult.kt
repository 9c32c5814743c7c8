/*
 * Models the outcome of checking whether a video can be downloaded, and each case builds its own
 * text from a ResourceResolver. Success may add a confirmation prompt, while every Failed subtype
 * must supply an error message.
 */
package jp.jalmebex.videodownloadmanager

import jp.jalmebex.android.ResourceResolver
import jp.jalmebex.model.download.DownloadAvailability

sealed class VideoDownloadCheckResult {
    data class Success(private val availability: DownloadAvailability) : VideoDownloadCheckResult() {
        fun getMessageToConfirmUser(resolver: ResourceResolver): String? {
            // A prompt is returned only when exactly one session remains within the term; a null
            // rule or count falls back to 0 and, like 0 or 2, gives null, so no confirmation is
            // shown.
            return when (availability.downloadRule?.remainingSessionCountWithinTerm ?: 0) {
                // The literal 1 is correct because this branch is reached only when the count
                // equals 1.
                1 -> String.format(
                        resolver.getString(R.string.ask_download_confirm_remain_count),
                        1
                )
                else -> {
                    null
                }
            }
        }
    }

    sealed class Failed : VideoDownloadCheckResult() {
        abstract fun getErrorMessage(resolver: ResourceResolver): String
        object Unsupported : Failed() {
            override fun getErrorMessage(resolver: ResourceResolver): String =
                resolver.getString(R.string.download_error_msg_unsupported)
        }
        /**
         * The episode title is inserted into the template, so the message names the affected
         * episode.
         */
        data class NoSpaceLeft(private val episodeTitle: String) : Failed() {
            override fun getErrorMessage(resolver: ResourceResolver): String =
                String.format(resolver.getString(R.string.download_error_msg_no_space_left), episodeTitle)
        }
        object NotConnect: Failed() {
            override fun getErrorMessage(resolver: ResourceResolver): String =
                resolver.getString(R.string.download_error_msg_network_not_connect)
        }
        object DownloadByMobileNetwork: Failed() {
            override fun getErrorMessage(resolver: ResourceResolver): String =
                resolver.getString(R.string.download_error_msg_wifi_only)
        }
    }
}
