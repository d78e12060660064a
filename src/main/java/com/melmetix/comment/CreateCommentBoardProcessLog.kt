/*
 * Log message that formats a comment-board network result as "Process Result: " followed by the
 * result.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

private class CreateCommentBoardProcessLog(private val result: NetworkResult) : () -> Any? {
    override fun invoke() = "Process Result: $result"
}
