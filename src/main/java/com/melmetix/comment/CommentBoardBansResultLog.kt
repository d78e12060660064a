/*
 * Returns a lambda that formats a network result for logging.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

@Suppress("FunctionName")
internal fun CommentBoardBansResultLog(networkResult: NetworkResult) = { "Process Result: $networkResult" }
