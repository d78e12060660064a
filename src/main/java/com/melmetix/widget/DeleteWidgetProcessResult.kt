/*
 * Turns the network result of a widget delete call into a typed response. A success body is parsed
 * with Gson into the reified type T, and each error case is thrown as an exception instead of
 * being returned.
 */
package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

private suspend inline fun <reified T : MelmeTixEmptyResponse> deleteWidgetProcessResult(
    networkResult: NetworkResult
): T = run {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${T::class} , network Result: $networkResult " }
    // An HTTP error with no body falls back to a generic message, while network and unknown errors
    // rethrow their own stored exception.
    when (networkResult) {
        is NetworkResult.Success -> {
            val res = networkResult.data
            // An empty body is parsed as "{}" so Gson builds a T with default fields rather than
            // returning null.
            gson.fromJson(if (res.isEmpty()) "{}" else res, object : TypeToken<T>() {}.type)
        }
        is NetworkResult.Error ->
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
