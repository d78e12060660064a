/*
 * Maps a NetworkResult to a PaginationResponse of BlockedInfo. Success bodies are deserialized
 * with Gson; an HttpError is wrapped in a MelmeTixException; network and unknown errors rethrow
 * their stored exception.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

suspend fun processProfileBlockInfoResult(networkResult: NetworkResult): PaginationResponse<BlockedInfo> {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
    // The final else covers any NetworkResult that is neither Success nor Error, and it also
    // throws.
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty string would make Gson return null, so "{}" is parsed instead. This yields
            // a page with default field values.
            val data = networkResult.data.ifEmpty { "{}" }
            gson.fromJson(
                data,
                object : TypeToken<PaginationResponse<BlockedInfo>>() {}.type
            )
        }
        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
            is NetworkResult.Error.UnknownError -> networkResult.exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
