/*
 * Maps the network result of a widget publish call to the reified PublishWidgetResponse subtype T,
 * parsing a success body with Gson and throwing for each error.
 */
package com.melmetix.widget

import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

private suspend inline fun <reified T : PublishWidgetResponse> publishWidgetProcessResult(
    networkResult: NetworkResult
): T = run {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${T::class} , network Result: $networkResult "  }
    // HTTP errors throw a MelmeTixException with the error body or a fallback message, and other
    // error kinds rethrow their stored exception.
    when (networkResult) {
        is NetworkResult.Success -> {
            val res = networkResult.data
            // An empty body is read as "{}" so the parse yields a T, not null.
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
