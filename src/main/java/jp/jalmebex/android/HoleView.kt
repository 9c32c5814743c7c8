package jp.jalmebex.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * Dims the whole view except a round hole at holePosition, so the control under the hole stays
 * visible. Without a position the whole view is dimmed.
 */
class HoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var holePosition: HolePosition? = null
        set(value) {
            field = value
            invalidate()
        }

    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The hole is cleared on a layer of its own, so it shows what is behind this view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(DIM_COLOR)
        holePosition?.let {
            canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), it.radius.toFloat(), holePaint)
        }
        canvas.restoreToCount(layer)
    }

    companion object {
        private val DIM_COLOR = Color.argb(0x80, 0, 0, 0)
    }
}
