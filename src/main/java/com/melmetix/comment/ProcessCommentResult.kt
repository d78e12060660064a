/*
 * Turns a NetworkResult into a Comment: a success body is parsed with the shared gson instance,
 * while every error outcome ends in a thrown exception. Callers therefore get either a parsed
 * Comment or an exception, never an error value.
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

/**
 *         NetworkResult from server response will be processed here.
 * @param networkResult [NetworkResult]
 * @return Comment
 */
internal suspend fun CoroutineScope.processCommentResult(networkResult: NetworkResult): Comment {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${Comment::class} , network Result: $networkResult " }

    val response = when (networkResult) {

        is NetworkResult.Success -> {
            // An empty body becomes "{}" so gson builds a Comment with default fields; gson
            // returns null for empty input, which the non-null return type does not allow.
            val stringData: String = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            gson.fromJson<Comment>(stringData, object : TypeToken<Comment>() {}.type)
        }

        is NetworkResult.Error -> {
            // The throw applies to whichever exception the inner when picks; an HttpError whose
            // errorBody is null gets a fixed message instead.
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
