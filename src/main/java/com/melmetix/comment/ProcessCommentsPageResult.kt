/*
 * Turns a network result for a comment page into a paginated comment response. It logs the result
 * at debug level, deserializes a successful body through the shared Gson instance, and converts
 * each error kind into a thrown exception.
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

internal fun processCommentsPageResult(networkResult: NetworkResult): PaginationResponse<Comment> {
    log(CoroutineScope::class.java, LogLevel.Debug, CommentsPageResultLog(networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Gson would return null for an empty string, so an empty body is replaced by "{}" and
            // yields a response with unset fields.
            val json = networkResult.data.ifEmpty { "{}" }
            gson.fromJson(json, CommentsPageResultType().type)
        }
        is NetworkResult.Error -> {
            // A null HTTP error body falls back to a fixed message. Network and unknown errors
            // propagate the exception they already carry.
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
