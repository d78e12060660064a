// A helper of this project that its files name in ktor's package: starts a served ktor-io writer
// coroutine and hands back the channel it writes (e).
package io.ktor.utils.io

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class w_2 private constructor(val job: WriterJob) {
    /** The channel the writer fills. */
    val e: ByteReadChannel get() = job.channel

    companion object {
        fun a(scope: CoroutineScope, context: CoroutineContext, autoFlush: Boolean, block: suspend WriterScope.() -> Unit): w_2 =
            w_2(scope.writer(context, autoFlush, block))
    }
}
