/*
 * Turns a network result into a page of reply comments. A success body is parsed with Gson; an
 * error result is rethrown as an exception. The debug log call comes first, and the function
 * returns only on success.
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

internal suspend fun processCommentRepliesPageResult(networkResult: NetworkResult): PaginationResponse<Comment> {
    // The message is given as a lambda, and CoroutineScope's class is passed as the source of the
    // log call.
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
    // A result that is neither Success nor Error falls to the else branch and throws a generic
    // exception.
    return when (networkResult) {
        // An empty body is parsed as an empty JSON object.
        is NetworkResult.Success -> gson.fromJson<PaginationResponse<Comment>>(
            networkResult.data.let { if (it.isEmpty()) "{}" else it },
            object : TypeToken<PaginationResponse<Comment>>() {}.type
        )
        is NetworkResult.Error -> {
            // An HTTP error becomes a MelmeTixException that carries the error body, or a fixed
            // message if the body is null; network and unknown errors rethrow the exception they
            // already hold.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
