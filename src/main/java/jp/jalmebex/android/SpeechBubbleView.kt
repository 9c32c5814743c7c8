package jp.jalmebex.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Onboarding balloon: a rounded body holding its children and an arrow under it. The arrow's base
 * sits at arrowTopX() on the body's edge and its tip at arrowBottomX() on the view's edge; both
 * are the centre here. Padding on the arrow's side keeps the children off the arrow.
 */
open class SpeechBubbleView protected constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val isArrowUp: Boolean
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        this(context, attrs, defStyleAttr, false)

    private val density = resources.displayMetrics.density
    private val arrowHeight = ARROW_HEIGHT_DP * density
    private val arrowHalfWidth = ARROW_WIDTH_DP * density / 2
    private val cornerRadius = CORNER_RADIUS_DP * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    init {
        setWillNotDraw(false)
        val room = arrowHeight.toInt()
        if (isArrowUp) {
            setPadding(paddingLeft, paddingTop + room, paddingRight, paddingBottom)
        } else {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + room)
        }
    }

    protected open fun arrowTopX(): Float = width / 2f

    protected open fun arrowBottomX(): Float = width / 2f

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val bodyTop = if (isArrowUp) arrowHeight else 0f
        val bodyBottom = if (isArrowUp) h else h - arrowHeight
        val baseY = if (isArrowUp) bodyTop else bodyBottom
        val tipY = if (isArrowUp) 0f else h
        path.reset()
        path.addRoundRect(0f, bodyTop, w, bodyBottom, cornerRadius, cornerRadius, Path.Direction.CW)
        path.moveTo(arrowTopX() - arrowHalfWidth, baseY)
        path.lineTo(arrowBottomX(), tipY)
        path.lineTo(arrowTopX() + arrowHalfWidth, baseY)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    companion object {
        private const val ARROW_HEIGHT_DP = 12
        private const val ARROW_WIDTH_DP = 20
        private const val CORNER_RADIUS_DP = 8
    }
}
