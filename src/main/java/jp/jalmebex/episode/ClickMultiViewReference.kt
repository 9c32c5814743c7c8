/*
 * Wraps an EpisodeFragment as a one-argument function that hands an Int index straight to its
 * clickMultiView.
 */
package jp.jalmebex.episode

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The reference records arity 1 and the fragment as bound receiver.
 */
internal class ClickMultiViewReference(receiver: EpisodeFragment) :
    FunctionReferenceImpl(1, receiver, EpisodeFragment::class.java, "clickMultiView", "clickMultiView(I)V", 0),
    Function1<Int, Any?> {
    override fun invoke(index: Int) {
        (this.receiver as EpisodeFragment).clickMultiView(index)
    }
}
