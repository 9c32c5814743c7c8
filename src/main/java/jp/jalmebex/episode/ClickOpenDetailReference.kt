/*
 * Wraps an EpisodeFragment as a one-argument function that passes a Boolean open flag straight to
 * its clickOpenDetail.
 */
package jp.jalmebex.episode

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single Boolean parameter.
 */
internal class ClickOpenDetailReference(receiver: EpisodeFragment) :
    FunctionReferenceImpl(1, receiver, EpisodeFragment::class.java, "clickOpenDetail", "clickOpenDetail(Z)V", 0),
    Function1<Boolean, Any?> {
    override fun invoke(opened: Boolean) {
        (this.receiver as EpisodeFragment).clickOpenDetail(opened)
    }
}
