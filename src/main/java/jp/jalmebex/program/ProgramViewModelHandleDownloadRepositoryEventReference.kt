/*
 * Adapts a ProgramViewModel's handleDownloadRepositoryEvent suspend function into a two-argument
 * function value that takes an event and a continuation. This lets the handler be passed wherever
 * a plain function object is expected.
 */
package jp.jalmebex.program

import jp.jalmebex.android.DownloadRepositoryEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProgramViewModelHandleDownloadRepositoryEventReference(receiver: Any?) :
    FunctionReferenceImpl(
        /* arity = */ 2,
        /* receiver = */ receiver,
        /* owner = */ ProgramViewModel::class.java,
        /* name = */ "handleDownloadRepositoryEvent",
        /* signature = */ "handleDownloadRepositoryEvent(Ljp/jalmebex/android/DownloadRepositoryEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        /* flags = */ 0
    ), Function2<DownloadRepositoryEvent, Continuation<Unit>, Any?> {
    override fun invoke(
        event: DownloadRepositoryEvent,
        continuation: Continuation<Unit>
    ): Any? {
        // The receiver is cast back to ProgramViewModel, so it must be one. The result is the
        // handler's value, or the suspension marker if the handler suspends.
        return (receiver as ProgramViewModel)::handleDownloadRepositoryEvent
            .startCoroutineUninterceptedOrReturn(event, continuation)
    }
}
