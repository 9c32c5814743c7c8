/*
 * Shows one tile of a sprite sheet laid out as a 10 by 10 grid. setTileBitmap must run first: it
 * stores the sheet, works out the tile size and resizes the view. setPosition then picks the
 * source rectangle, and onDraw scales that rectangle into the whole view.
 */
package jp.jalmebex.episode.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PlayerThumbnailImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0
)
    : androidx.appcompat.widget.AppCompatImageView(context, attributeSet, defStyleAttr) {

    private val paint: Paint = Paint()
    private var tileWidth: Int = 0
    private var tileHeight: Int = 0
    private var rect: Rect? = null
    private val dRect: Rect by lazy { //　onDrawの度にnewするよりよい。
        Rect(0, 0, width, height)
    }

    private var tileBitmap: Bitmap? = null

    fun setTileBitmap(bitmap: Bitmap) {
        tileBitmap = bitmap
        // The sheet has 10 columns and 10 rows, so a 1600x900 bitmap gives 160x90 tiles. The view
        // size is that tile size multiplied by the screen density.
        tileWidth = bitmap.width / 10
        tileHeight = bitmap.height / 10
        layoutParams = layoutParams.apply {
            width = (tileWidth * resources.displayMetrics.density).toInt()
            height = (tileHeight * resources.displayMetrics.density).toInt()
        }
    }

    fun setPosition(position: Int) {
        if (tileBitmap == null) {
            return
        }
        // Indexes above 99 are clamped to the last tile. For example, position 37 gives column 7
        // and row 3, so the source starts at 7*tileWidth, 3*tileHeight.
        val position = if (position > 99) 99 else position
        val tileBlockIndex = position % 10
        val left = tileBlockIndex * tileWidth
        val tileRowIndex = position / 10
        val top = tileRowIndex * tileHeight

        rect = Rect(left, top, left + tileWidth, top + tileHeight)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tileBitmap?.let {
            // Until setPosition has run, rect is null, so the whole sheet is drawn.
            canvas.drawBitmap(it, rect, dRect, paint)
        }
    }
}
