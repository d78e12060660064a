/*
 * Turns a network result into a paginated comment response. It logs at debug level before
 * inspecting the result, parses a successful body with the shared Gson instance, and throws on
 * errors and on any result that is neither Success nor Error.
 */
package com.melmetix.comment

import kotlinx.coroutines.CoroutineScope
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log

internal fun processCommentsResult(networkResult: NetworkResult): PaginationResponse<Comment> {
    log(CoroutineScope::class.java, LogLevel.Debug, CommentsResultLog(networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}" because Gson gives null for an empty string, so the
            // result then has unset fields rather than being null.
            val json = networkResult.data.ifEmpty { "{}" }
            gson.fromJson(json, CommentsResultType().type)
        }
        is NetworkResult.Error -> {
            // An HTTP error becomes a MelmeTixException carrying its body, or a fallback message
            // when the body is null. The other two error kinds rethrow their own exception.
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
