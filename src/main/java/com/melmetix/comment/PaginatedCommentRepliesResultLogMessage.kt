/*
 * Works as a Function0 that, each time it is invoked, formats the stored NetworkResult after
 * "Process Result: ".
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

internal class PaginatedCommentRepliesResultLogMessage(val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
