/*
 * Converts the NetworkResult of a comment-board ban deletion into a MelmeTixEmptyResponse: a
 * successful body, even an empty one, is parsed through gson, and failures propagate as thrown
 * exceptions.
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

internal fun processDeleteCommentBoardBanResult(networkResult: NetworkResult): MelmeTixEmptyResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // A delete call may succeed with no body; "{}" lets Gson build an empty response
            // instead of returning null.
            val data = networkResult.data.ifEmpty {
                "{}"
            }
            gson.fromJson<MelmeTixEmptyResponse>(data, object : TypeToken<MelmeTixEmptyResponse>() {}.type)
        }
        is NetworkResult.Error -> {
            // Only HttpError is wrapped, using its errorBody or a fixed fallback message; the
            // other two error kinds throw the exception they already carry.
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
