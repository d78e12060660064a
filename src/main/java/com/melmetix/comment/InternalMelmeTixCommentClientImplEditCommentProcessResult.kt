/*
 * Converts the network result of an edit-comment request into a Comment, and throws on failure in
 * the same way as the other result processors.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.processEditCommentResult(networkResult: NetworkResult) =
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${Comment::class} , network Result: $networkResult " }
        .let {
            // A successful body is parsed by Gson, with an empty body swapped for "{}". An HTTP
            // error becomes a MelmeTixException holding its error body or a generic message.
            // Network and unknown errors rethrow their exception, and any other result kind throws
            // a MelmeTixException.
            when (networkResult) {
                is NetworkResult.Success ->
                    gson.fromJson<Comment>(
                        networkResult.data.ifEmpty { "{}" },
                        object : TypeToken<Comment>() {}.type
                    )

                is NetworkResult.Error -> {
                    throw when (networkResult) {
                        is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                        is NetworkResult.Error.NetworkError -> networkResult.exception
                        is NetworkResult.Error.UnknownError -> networkResult.exception
                    }
                }

                else -> {
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }
        }
