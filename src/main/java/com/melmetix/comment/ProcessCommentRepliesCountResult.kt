package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 *         NetworkResult from server response will be processed here.
 * @param networkResult [NetworkResult]
 * @return Comment
 */
internal suspend fun CoroutineScope.processCommentRepliesCountResult(networkResult: NetworkResult): Comment {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${Comment::class} , network Result: $networkResult " }
    val response = when (networkResult) {

        is NetworkResult.Success -> {
            // ifEmpty gives "{}" for an empty body so Gson returns a Comment with default fields
            // instead of null.
            val stringData: String = networkResult.data.ifEmpty { "{}" }
            gson.fromJson<Comment>(stringData, object : TypeToken<Comment>() {}.type)
        }

        is NetworkResult.Error -> {
            // HttpError becomes a MelmeTixException using the error body or a fallback; network
            // and unknown errors rethrow their own exception unchanged.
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
