/*
 * Wraps a get-comment network result in a function returning its debug message.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

private class InternalMelmeTixCommentClientImplGetCommentProcessResultLog(
    private val processResult: NetworkResult
) : () -> String {
    override fun invoke() = "Process Result: $processResult"
}
