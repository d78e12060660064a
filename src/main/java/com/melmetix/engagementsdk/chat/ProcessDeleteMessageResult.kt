package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful response body, or throws the error the result carries.
internal fun processDeleteMessageResult(networkResult: NetworkResult): MelmeTixEmptyResponse {
    // Logged before parsing, so failed results are logged too.
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }

    return when (networkResult) {
        is NetworkResult.Success -> {
            gson.fromJson<MelmeTixEmptyResponse>(
                networkResult.data.takeIf { it.isNotEmpty() } ?: "{}",
                object : TypeToken<MelmeTixEmptyResponse>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP errors become a MelmeTixException carrying the body or a fallback text; other
            // errors rethrow their own exception.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> {
            // Covers any result type not matched above.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
