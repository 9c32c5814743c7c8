/*
 * Button shown while the current second falls inside a skippable range, hidden on error or when
 * there are no ranges. Assigning currentMs or isStateError recomputes visibility, but assigning
 * skipPosition alone does not. A click reports the last value of the first matching range, or null
 * when none matches.
 */
package jp.jalmebex.episode.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

class SkipPositionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    interface OnClickListener {

        fun clickSkipPos(skipPosSec: Int?)
    }

    var currentMs: Long = 0
        set(value) {
            field = value
            changeVisibility()
        }

    var isStateError: Boolean = false
        set(value) {
            field = value
            changeVisibility()
        }

    var skipPosition: SkipPosition = SkipPosition.None

    fun setOnClickListener(listener: OnClickListener) {
        setOnClickListener {
            listener.clickSkipPos(getSkipPosSec())
        }
    }

    private fun getSkipPosSec(): Int? {
        val sec = currentMs / 1000
        return when (val position = skipPosition) {
            is SkipPosition.None -> {
                null
            }
            is SkipPosition.Exist -> {
                // Matching uses the shortened range, so for 30..45 seconds 30 to 44 match and the
                // click reports 45, while at 45 the button hides and a click yields null.
                val exist = position.ranges.firstOrNull { range ->
                    sec in range.exclusiveLast()
                }
                exist?.last
            }
        }
    }

    private fun changeVisibility() {
        if (isStateError) {
            visibility = View.GONE
            return
        }

        val sec = currentMs / 1000
        val shouldBeVisible = when (val position = skipPosition) {
            is SkipPosition.None -> {
                false
            }
            is SkipPosition.Exist -> {
                position.ranges.any { range ->
                    sec in range.exclusiveLast()
                }
            }
        }
        visibility = if (shouldBeVisible) View.VISIBLE
        else View.GONE
    }

    /**
     * Drops the final value, so a single-value range such as 10..10 becomes 10..9 and never
     * matches.
     */
    private fun IntRange.exclusiveLast(): IntRange = IntRange(start, endInclusive - 1)
}
