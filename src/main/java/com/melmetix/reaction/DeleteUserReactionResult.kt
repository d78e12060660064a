/*
 * Turns a delete-reaction NetworkResult into a MelmeTixEmptyResponse: it logs the result at debug
 * level, parses a successful body with the shared gson instance, and throws for every other
 * result. Unlike the paginated reaction parsers, it builds its log message lambda and TypeToken
 * inline rather than through helper classes.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun deleteUserReactionResult(networkResult: NetworkResult): MelmeTixEmptyResponse {
    CoroutineScope::class.java.log(
        LogLevel.Debug,
        { "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult " }
    )
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is swapped for "{}" so Gson builds an instance instead of returning
            // null for empty input.
            gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                object : TypeToken<MelmeTixEmptyResponse>() {}.type
            )
        }
        is NetworkResult.Error -> {
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A null HTTP error body falls back to a fixed message.
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    networkResult.exception
                }
                is NetworkResult.Error.UnknownError -> {
                    networkResult.exception
                }
            }
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
