package com.melmetix.widget

import kotlinx.coroutines.CoroutineScope
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

/**
 * Parses a successful result as a [Resource] (empty data counts as "{}"),
 * or throws the error the result carries.
 */
internal fun CoroutineScope.processPredictionFollowUpResult(networkResult: NetworkResult): Resource {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${Resource::class} , network Result: $networkResult " }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is swapped for "{}" so the parse yields an empty Resource instead of
            // null.
            val data = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            gson.fromJson(data, object : TypeToken<Resource>() {}.type)
        }
        is NetworkResult.Error -> {
            // No Error subtype returns. HTTP failures become a MelmeTixException from the error
            // body or fallback text; network and unknown failures rethrow their exception.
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
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
