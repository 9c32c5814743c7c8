/*
 * Sizes and positions a separate rank-number image over an arranged card image, using the card
 * size and tablet flag it inherits. Callers first hand over the number view and then call
 * calcSize. calcSize writes a square size and a left and bottom margin into that view's existing
 * layout params.
 */
package jp.jalmebex.android

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import jp.jalmebex.android.ArrangedImageView.CardSize.LARGE
import jp.jalmebex.android.ArrangedImageView.CardSize.MEDIUM
import jp.jalmebex.android.ArrangedImageView.CardSize.SMALL

open class RankingArrangedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ArrangedImageView(context, attrs, defStyleAttr) {

    /**
     * Stays null until setNumberImageView is called; while it is null, calcSize does nothing.
     */
    private var numberImageView: AppCompatImageView? = null

    fun setNumberImageView(imageView: AppCompatImageView) {
        numberImageView = imageView
    }

    /**
     * Does nothing if no number view is set or if that view has no layout params yet, so it has to
     * run after the view is attached or given params. getDimension returns float pixels and toInt
     * truncates them: 148dp at density 2.625 gives 388.5f, which becomes 388.
     */
    fun calcSize() {
        if (numberImageView == null) return
        if (numberImageView!!.layoutParams == null) return

        var size = 0f
        var marginBottom = 0
        var marginLeft = 0

        // Only the margins differ between tablet and phone; each size branch reads the same
        // dimension either way. SMALL leaves marginLeft at 0. A card size not covered here leaves
        // the size and both margins at 0, which collapses the number view.
        when (cardSize) {
            SMALL -> {
                size = if (isTablet) {
                    resources.getDimension(R.dimen.dp_96)
                } else {
                    resources.getDimension(R.dimen.dp_96)
                }
                marginBottom = if (isTablet) {
                    resources.getDimensionPixelSize(R.dimen.ranking_tablet_small_bottom)
                } else {
                    resources.getDimensionPixelSize(R.dimen.ranking_phone_small_bottom)
                }
            }

            MEDIUM -> {
                size = if (isTablet) {
                    resources.getDimension(R.dimen.dp_112)
                } else {
                    resources.getDimension(R.dimen.dp_112)
                }
                marginBottom = if (isTablet) {
                    resources.getDimensionPixelSize(R.dimen.ranking_tablet_medium_bottom)
                } else {
                    resources.getDimensionPixelSize(R.dimen.ranking_phone_medium_bottom)
                }
                marginLeft = if (isTablet) {
                    resources.getDimensionPixelSize(R.dimen.ranking_tablet_medium_start)
                } else {
                    resources.getDimensionPixelSize(R.dimen.ranking_phone_medium_start)
                }
            }

            LARGE -> {
                size = if (isTablet) {
                    resources.getDimension(R.dimen.dp_148)
                } else {
                    resources.getDimension(R.dimen.dp_148)
                }
                marginBottom = if (isTablet) {
                    resources.getDimensionPixelSize(R.dimen.ranking_tablet_large_bottom)
                } else {
                    resources.getDimensionPixelSize(R.dimen.ranking_phone_large_bottom)
                }
                marginLeft = if (isTablet) {
                    resources.getDimensionPixelSize(R.dimen.ranking_tablet_large_start)
                } else {
                    resources.getDimensionPixelSize(R.dimen.ranking_phone_large_start)
                }
            }

            else -> {}
        }

        // The view's params must be MarginLayoutParams, or this cast throws ClassCastException.
        val params = (numberImageView?.layoutParams as ViewGroup.MarginLayoutParams)
        params.width = size.toInt()
        // Copies the width so the number icon is always square.
        params.height = params.width
        // Sets only the left and bottom margins and clears the top and right margins to 0.
        params.setMargins(marginLeft, 0, 0, marginBottom)
    }

}
