/*
 * Converts a NetworkResult into an empty response or throws, using the same branches as
 * deleteCommentReport. Unlike deleteCommentReport, it does not switch dispatcher, so parsing runs
 * on the caller's thread. The HTTP error message falls back to fixed text when there is no error
 * body.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processDeleteCommentResult(networkResult: NetworkResult): MelmeTixEmptyResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult " }

    return when (networkResult) {
        is NetworkResult.Success -> {
            // For example, a success whose data is "" is parsed as "{}", so the caller still
            // receives a response object.
            val result = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            // The anonymous TypeToken subclass gives Gson the full target type at runtime.
            val response = gson.fromJson<MelmeTixEmptyResponse>(result, object : TypeToken<MelmeTixEmptyResponse>() {}.type)
            response
        }

        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
            is NetworkResult.Error.UnknownError -> networkResult.exception
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
