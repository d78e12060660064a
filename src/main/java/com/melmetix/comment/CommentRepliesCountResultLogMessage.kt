/*
 * Wraps a NetworkResult as a Function0 whose invoke builds the text "Process Result:" plus that
 * result.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

internal class CommentRepliesCountResultLogMessage(val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
