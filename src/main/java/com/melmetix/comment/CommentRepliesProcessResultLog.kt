/*
 * Holds a network result and formats it into a process-result log message when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class CommentRepliesProcessResultLog(private val processResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
