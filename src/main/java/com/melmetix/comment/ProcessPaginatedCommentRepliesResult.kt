/*
 * Parses a NetworkResult into one page of Comment replies, a PaginationResponse<Comment>, using
 * the shared gson instance. Any error result or unexpected result kind is thrown rather than
 * returned.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 *         NetworkResult from server response will be processed here.
 * @param networkResult [NetworkResult]
 * @return PaginationResponse<Comment>
 */
internal suspend fun CoroutineScope.processPaginatedCommentRepliesResult(networkResult: NetworkResult): PaginationResponse<Comment> {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PaginationResponse::class} , network Result: $networkResult " }

    val response = when (networkResult) {

        is NetworkResult.Success -> {
            // Empty data is swapped for "{}" so parsing gives an empty page object rather than the
            // null gson returns for empty input.
            val stringData: String = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            // The anonymous TypeToken subclass keeps the Comment type argument, which a plain
            // PaginationResponse class reference would lose to erasure, so gson knows the page
            // holds Comment.
            gson.fromJson<PaginationResponse<Comment>>(stringData, object : TypeToken<PaginationResponse<Comment>>() {}.type)
        }

        is NetworkResult.Error -> {
            // Network and unknown errors rethrow their own exception; an HttpError without a body
            // uses a fixed message.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")

                is NetworkResult.Error.NetworkError -> networkResult.exception

                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
    return response
}
