/*
 * Turns a NetworkResult from a comment-board ban request into CommentBoardBanDetails: a success
 * body is parsed with the shared gson instance, and each failure is thrown, so a caller gets
 * either parsed details or an exception.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processCommentBoardBanResult(networkResult: NetworkResult): CommentBoardBanDetails {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${CommentBoardBanDetails::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty success body becomes "{}", so Gson parses an empty object rather than
            // yielding null for the non-null return type.
            val data = networkResult.data.ifEmpty {
                "{}"
            }
            gson.fromJson<CommentBoardBanDetails>(data, object : TypeToken<CommentBoardBanDetails>() {}.type)
        }
        is NetworkResult.Error -> {
            // HttpError becomes a MelmeTixException with errorBody, or "Some Error has Occurred"
            // if that is null; network and unknown errors rethrow their stored exception as is.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }

}
