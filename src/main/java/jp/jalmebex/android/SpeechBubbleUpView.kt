package jp.jalmebex.android

import android.content.Context
import android.util.AttributeSet

/**
 * Balloon whose arrow points up from the middle of its top edge.
 */
class SpeechBubbleUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SpeechBubbleView(context, attrs, defStyleAttr, true)
