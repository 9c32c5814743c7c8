/*
 * Describes whether playback needs a confirmation: none, or an offline one tied to a download
 * term. For the offline case, the remaining seconds are computed against the current clock and
 * formatted as hours, minutes and seconds.
 */
package jp.jalmebex.episode

import android.content.Context
import java.util.Calendar
import java.util.concurrent.TimeUnit
import jp.jalmebex.model.download.DownloadTerm

sealed class PlayConfirm {
    object NonePlayConfirm : PlayConfirm()
    class OfflinePlayConfirm(val term: DownloadTerm) : PlayConfirm() {
        /**
         * Null when the term has no time or has already passed. For example, 90,500 ms left gives
         * 90.
         */
        val termSeconds: Int?
            get() = term.time?.let {
                (it - Calendar.getInstance().timeInMillis).let { seconds ->
                    when {
                        seconds > 0 -> TimeUnit.MILLISECONDS.toSeconds(seconds).toInt()
                        else -> null
                    }
                }
            }

        fun getTermString(context: Context, seconds: Int): String {
            val sb = StringBuilder()
            // For example, 3,725 gives 1 hour, 2 minutes and 5 seconds. Zero parts are skipped, so
            // 0 returns an empty string.
            var remainder = seconds
            val hours = remainder / 60 / 60
            if (hours > 0) {
                sb.append(String.format(context.getString(R.string.episode_hours), hours))
            }
            remainder %= 60 * 60
            val minutes = remainder / 60
            if (minutes > 0) {
                sb.append(String.format(context.getString(R.string.episode_minutes), minutes))
            }
            remainder %= 60
            if (remainder > 0) {
                sb.append(String.format(context.getString(R.string.episode_seconds), remainder))
            }
            return sb.toString()
        }
    }
}
