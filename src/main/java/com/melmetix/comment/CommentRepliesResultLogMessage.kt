/*
 * Holds a NetworkResult and, when invoked, returns "Process Result: " followed by its string form.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

internal class CommentRepliesResultLogMessage(val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
