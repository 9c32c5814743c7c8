/*
 * Shows one rating icon chosen by ratingIconType.
 */
package jp.jalmebex.android

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import jp.jalmebex.android.databinding.ViewRatingBinding

class RatingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The initial EMPTY value is stored straight into the field without running the setter. Until
     * the first assignment, the layout's own image is shown.
     */
    var ratingIconType: RatingIconType = RatingIconType.EMPTY
        set(value) {
            field = value
            binding.ratingIcon.setImageResource(field.resId)
        }

    /**
     * Inflates the view and attaches it to this frame.
     */
    private val binding: ViewRatingBinding =
        ViewRatingBinding.inflate(LayoutInflater.from(context), this, true)
}
