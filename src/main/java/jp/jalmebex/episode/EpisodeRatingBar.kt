/*
 * Shows five rating icons inside a custom-drawn bubble whose downward arrow can sit under a chosen
 * x. Touch down and move events on the inflated root pass the touch x to onPressed. onPressed
 * marks icons ON or EMPTY, and the rating getter reads back the count of ON icons. The setter
 * writes the same icon state directly, and onDraw paints the bubble with the Paints set up in
 * init.
 */
package jp.jalmebex.episode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import jp.jalmebex.android.RatingIconType
import jp.jalmebex.android.RatingView
import jp.jalmebex.episode.databinding.EpisodeRatingBarBinding
import timber.log.Timber

class EpisodeRatingBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = EpisodeRatingBarBinding.inflate(
        LayoutInflater.from(context), this, true)

    /**
     * The icon at index i is ON when the rating is greater than i, so a rating of 3 lights indices
     * 0, 1 and 2.
     */
    private val ratings = listOf(binding.rating1, binding.rating2, binding.rating3, binding.rating4, binding.rating5)

    private val paintLine = Paint(Paint.ANTI_ALIAS_FLAG)
    private val color: Int = Color.argb(255, 255, 255, 255)
    private val colorShadow: Int = Color.argb(255, 160, 160, 160)
    private val paintFill: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintShadow: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintShadowFill: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var rating: Int
        get() = ratings.filter { it.ratingIconType == RatingIconType.ON }.size
        set(int) {
            // Values below 0 or above 5 are ignored and leave the icons unchanged; 0 clears every
            // icon.
            if (int < 0 || ratings.size < int) {
                return
            }
            ratings.forEachIndexed { index, view ->
                view.ratingIconType = if (index < int) RatingIconType.ON else RatingIconType.EMPTY
            }
        }

    var eventView: View

    init {
        binding.root.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onPressed(event.x.toInt())
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    onPressed(event.x.toInt())
                    true
                }
                // On up, the listener calls performClick but returns false, so the up event is
                // reported as not consumed.
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    false
                }
                else -> false
            }
        }
        eventView = binding.root

        paintLine.color = color
        paintLine.style = Paint.Style.STROKE
        paintLine.strokeJoin = Paint.Join.ROUND
        paintLine.strokeCap = Paint.Cap.ROUND
        paintLine.strokeWidth = 1f
        paintLine.isAntiAlias = true

        paintFill.color = color
        paintFill.style = Paint.Style.FILL
        paintFill.isAntiAlias = true

        paintShadow.color = colorShadow
        paintShadow.style = Paint.Style.STROKE
        paintShadow.strokeJoin = Paint.Join.ROUND
        paintShadow.strokeCap = Paint.Cap.ROUND
        paintShadow.strokeWidth = 6f
        paintShadow.isAntiAlias = true

        paintShadowFill.color = colorShadow
        paintShadowFill.style = Paint.Style.FILL
        paintShadowFill.isAntiAlias = true
    }

    /**
     * -1 means unset, which centres the arrow; any other value is the arrow's x on this view's
     * canvas.
     */
    var ratingArrowPosition = -1

    // Draws a bubble with an arrow pointing down at ratingArrowPosition, over its shadow
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        val x = 0f
        val y = 0f
        val backX = x + 4
        val backY = y + 4

        val bound = RectF(x + 4, y + 4, width - 4, height  - 4)

        val arrowWidth = width / 16
        // The arrow takes the bottom quarter of the height: for height 80, the body ends at 60 and
        // the tip reaches 80.
        val arrowDy = height / 4

        // Example: with width 320 and no position set, the centre is 160 and arrowWidth is 20, so
        // the arrow's base runs from 150 to 170.
        val arrowCenter = if (ratingArrowPosition == -1) width / 2f else ratingArrowPosition.toFloat()

        val arrowLeftX = arrowCenter - (arrowWidth /2)
        val arrowRightX = arrowCenter + (arrowWidth /2)

        // 4 / 2 is integer division, so the body's right edge sits 2 inside bound.right.
        val backBound = RectF(backX, backY, bound.right - 4 / 2, height - arrowDy)
        // The shadow starts 4 right of and below the body, reaches 2 past it on the right and 4
        // below it, and shows as a grey band on those sides.
        val arrowBackBound = RectF(backX + 4, backY + 4, bound.right + x, height - arrowDy + 4)

        // Every vertex except the tip lies on the body's bottom edge, so filling this closed path
        // paints only the arrow triangle.
        val f = Path()
        f.moveTo(bound.left, height - arrowDy)
        f.lineTo(arrowLeftX, height - arrowDy)
        f.lineTo(arrowCenter, height)
        f.lineTo(arrowRightX, height - arrowDy)
        f.lineTo(bound.right - 4, height - arrowDy)
        f.close()

        val shFill = Path()
        shFill.moveTo(arrowCenter + 4 /2 , height + 4)
        shFill.lineTo(arrowRightX + 4 / 2, height - arrowDy + 4)

        // Draw order sets the layering: the grey shadow and its stroke first, then the white body
        // and arrow over them.
        canvas.drawRoundRect(arrowBackBound, 8f, 8f, paintShadowFill)
        canvas.drawPath(shFill, paintShadow)
        canvas.drawRoundRect(backBound, 8f, 8f, paintFill)
        canvas.drawPath(f, paintFill)
    }

    private fun onPressed(x: Int) {
        Timber.v("Pressed: $x")

        // An icon turns ON only when x is strictly greater than its left, so a touch exactly on an
        // icon's left edge leaves it EMPTY.
        ratings.forEach { view ->
            view.ratingIconType = if (x > view.left) RatingIconType.ON else RatingIconType.EMPTY
        }
    }
}
