/*
 * Turns a network result into a page of comments using the type token for comment counts. It logs
 * first, parses a successful body with the shared Gson instance, and throws for every error, so
 * callers never receive a null or partial result on failure.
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

internal fun processCommentsCountResult(networkResult: NetworkResult): PaginationResponse<Comment> {
    log(CoroutineScope::class.java, LogLevel.Debug, CommentsCountResultLog(networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Gson yields null for an empty string, so an empty body is parsed as "{}" and gives a
            // response with unset fields.
            val json = networkResult.data.ifEmpty { "{}" }
            gson.fromJson(json, CommentsCountResultType().type)
        }
        is NetworkResult.Error -> {
            // This when is used as a value, so these three cases cover every Error subtype. HTTP
            // errors use their body, or a fallback message when it is null.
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
