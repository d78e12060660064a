/*
 * Log message that reports a delete-ban network result with the "Process Result: " prefix.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

private class DeleteCommentBoardBanProcessLog(private val result: NetworkResult) : () -> Any? {
    override fun invoke() = "Process Result: $result"
}
