/*
 * Turns a network result into a single comment report. A success body is parsed with Gson into
 * CommentReport, and any error result is thrown. A debug log call comes first.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentReport
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun processCommentReportResult(networkResult: NetworkResult): CommentReport {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${CommentReport::class} , network Result: $networkResult "
    }
    // Only Success returns a value; every other branch throws.
    return when (networkResult) {
        // An empty body is parsed as an empty JSON object.
        is NetworkResult.Success -> gson.fromJson<CommentReport>(
            networkResult.data.let { if (it.isEmpty()) "{}" else it },
            object : TypeToken<CommentReport>() {}.type
        )
        is NetworkResult.Error -> {
            // HTTP errors use the error body as the exception message, or a fixed text when the
            // body is null; other errors rethrow their stored exception unchanged.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
