/*
 * Wraps an EpisodeFragment as a three-argument function that forwards a score, a meta id and a
 * Rect to clickReview.
 */
package jp.jalmebex.episode

import android.graphics.Rect
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Argument order in invoke must match the declared signature of clickReview.
 */
internal class ClickReviewReference(receiver: EpisodeFragment) :
    FunctionReferenceImpl(3, receiver, EpisodeFragment::class.java, "clickReview", "clickReview(IILandroid/graphics/Rect;)V", 0),
    Function3<Int, Int, Rect, Any?> {
    override fun invoke(score: Int, metaId: Int, bounds: Rect) {
        (this.receiver as EpisodeFragment).clickReview(score, metaId, bounds)
    }
}
