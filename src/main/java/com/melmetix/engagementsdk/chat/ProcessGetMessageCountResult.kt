package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful response body, or throws the error the result carries.
internal fun processGetMessageCountResult(networkResult: NetworkResult): Int {
    // Logged before parsing, so failed results are logged too.
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${Int::class} , network Result: $networkResult "
    }

    return when (networkResult) {
        is NetworkResult.Success -> {
            // The body is read as a single JSON number; for example, a body of 5 gives 5, and an
            // empty body 0.
            gson.fromJson<Int>(
                networkResult.data.takeIf { it.isNotEmpty() } ?: "0",
                object : TypeToken<Int>() {}.type
            )
        }
        is NetworkResult.Error -> {
            // HTTP errors become a MelmeTixException; network and unknown errors rethrow their
            // exception unchanged.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
