/*
 * Turns a network result into a page of comment reports. It logs the result at debug level, parses
 * a successful body with the shared Gson instance, and throws on any failure, so the caller gets
 * either parsed data or an exception.
 */
package com.melmetix.comment

import kotlinx.coroutines.CoroutineScope
import com.melmetix.comment.models.CommentReport
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log

internal fun processCommentReportsResult(networkResult: NetworkResult): PaginationResponse<CommentReport> {
    // The log comes first, so a failed result is recorded before it is thrown.
    log(CoroutineScope::class.java, LogLevel.Debug, CommentReportsPaginationLog(networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Gson returns null for an empty string, so an empty body becomes "{}" and yields a
            // response with its fields unset.
            val json = networkResult.data.ifEmpty { "{}" }
            gson.fromJson(json, CommentReportsPaginationType().type)
        }
        is NetworkResult.Error -> {
            // An HTTP error is wrapped with its body as the message, or a fixed fallback when the
            // body is null. Network and unknown errors rethrow their own exception.
            val exception = when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody
                    ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
            throw exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
