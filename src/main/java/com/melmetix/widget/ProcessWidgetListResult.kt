/*
 * Turns the network result of a published-widget list request into a PublishedWidgetListResponse
 * or an exception, logging the result at debug level first.
 */
package com.melmetix.widget

import kotlinx.coroutines.CoroutineScope
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.data.models.PublishedWidgetListResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

/**
 * Parses a successful result as a [PublishedWidgetListResponse] (empty data counts as "{}"),
 * or throws the error the result carries.
 */
internal fun CoroutineScope.processWidgetListResult(networkResult: NetworkResult): PublishedWidgetListResponse {
    // Passing the message as a lambda means the string is only built if log calls it.
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${PublishedWidgetListResponse::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body would make Gson return null, so it is swapped for "{}" to get a
            // response object. For example, data "" parses as "{}".
            val data = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            gson.fromJson(data, object : TypeToken<PublishedWidgetListResponse>() {}.type)
        }
        is NetworkResult.Error -> {
            // An HTTP error with a null errorBody falls back to the fixed message. Network and
            // unknown errors rethrow their own exception unchanged.
            when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(
                    networkResult.errorBody
                        ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> throw networkResult.exception
                is NetworkResult.Error.UnknownError -> throw networkResult.exception
            }
        }
        else -> {
            // Catches any NetworkResult subtype other than Success and Error, so the function
            // still either returns or throws.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
