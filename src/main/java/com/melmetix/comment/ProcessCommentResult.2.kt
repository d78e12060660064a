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
 * Parses a successful response into a Comment. Every error result is thrown, so callers never
 * receive null or a partial Comment.
 */
internal suspend fun processCommentResult(networkResult: NetworkResult): Comment {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${Comment::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        // An empty body is parsed as an empty JSON object.
        is NetworkResult.Success -> gson.fromJson<Comment>(
            networkResult.data.let { if (it.isEmpty()) "{}" else it },
            object : TypeToken<Comment>() {}.type
        )
        is NetworkResult.Error -> {
            // HTTP errors become a MelmeTixException carrying the error body, or a generic message
            // when the body is null. Network and unknown errors rethrow their own exception
            // unchanged.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
