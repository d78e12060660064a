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
internal suspend fun CoroutineScope.processCommentReplyResult(networkResult: NetworkResult): Comment {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${Comment::class} , network Result: $networkResult " }

    val response = when (networkResult) {

        is NetworkResult.Success -> {
            // Empty data is swapped for "{}" so the caller gets a Comment with default fields
            // rather than the null Gson gives for an empty string.
            val stringData: String = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            gson.fromJson<Comment>(stringData, object : TypeToken<Comment>() {}.type)
        }

        is NetworkResult.Error -> {
            // Only HttpError gets a new MelmeTixException, built from the error body or a fallback
            // text; the other error kinds rethrow their own exception.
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
