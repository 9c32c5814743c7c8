/*
 * Button that appears once playback reaches the ending start position and hides on error; callers
 * push playback time into currentMs, and each assignment of it or isStateError recomputes
 * visibility.
 */
package jp.jalmebex.episode.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

class SkipNextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    interface OnClickListener {

        fun clickSkipNext()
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

    /**
     * Compared with whole seconds; 0 keeps the button hidden, and setting it does not refresh
     * visibility by itself.
     */
    var endingStartPosition: Long = 0

    fun setOnClickListener(listener: OnClickListener) {
        setOnClickListener {
            listener.clickSkipNext()
        }
    }

    private fun changeVisibility() {
        // Truncates, so with endingStartPosition 90 the button shows from 90000 ms, not 89999.
        val sec = currentMs / 1000
        visibility = if (isStateError) View.GONE
        else if (sec >= endingStartPosition && endingStartPosition != 0L) View.VISIBLE
        else View.GONE
    }
}
