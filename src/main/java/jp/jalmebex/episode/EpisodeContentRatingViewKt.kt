/*
 * Lets data-binding layouts set the score through a ratingScore attribute.
 */
@file:JvmName("EpisodeContentRatingViewKt")

package jp.jalmebex.episode

import androidx.databinding.BindingAdapter

@BindingAdapter("ratingScore")
fun setRatingScore(view: EpisodeContentRatingView, score: Int) {
    view.setRatingScore(score)
}
