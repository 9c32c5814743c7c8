/*
 * Shows a rating icon and a label that depend on whether a score is present. The layout is
 * inflated into this FrameLayout when it is constructed. setRatingScore switches the icon type,
 * the text and the selected state together.
 */
package jp.jalmebex.episode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import jp.jalmebex.android.RatingIconType
import jp.jalmebex.episode.databinding.EpisodeContentRatingviewBinding

class EpisodeContentRatingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        EpisodeContentRatingviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A score of 0 means not rated, and any other value, including a negative one, is shown as
     * rated. Each branch sets all three properties, so a recycled view keeps no state from its
     * last score.
     */
    fun setRatingScore(score: Int) {
        if (score != 0) {
            binding.ratingIcon.ratingIconType = RatingIconType.ON
            binding.ratingScoreText.apply {
                text = context.getString(R.string.label_rating_rated, score.toString())
                isSelected = true
            }
        } else {
            binding.ratingIcon.ratingIconType = RatingIconType.OFF
            binding.ratingScoreText.apply {
                text = context.getString(R.string.label_rating_no_rated)
                isSelected = false
            }
        }
    }
}
