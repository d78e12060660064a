/*
 * Parses a successful NetworkResult into a PaginationResponse of String values, or throws an
 * exception. The exception is chosen by error kind, and the mapping matches the sibling result
 * processors.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

suspend fun processProfileBlockIdsResult(networkResult: NetworkResult): PaginationResponse<String> {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Gson returns null for an empty body, so substituting "{}" keeps the declared
            // non-null return type honest.
            val data = networkResult.data.ifEmpty { "{}" }
            // The anonymous TypeToken subclass keeps the String type argument at runtime. A plain
            // class literal would erase it, and Gson would not know the element type.
            gson.fromJson(
                data,
                object : TypeToken<PaginationResponse<String>>() {}.type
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
