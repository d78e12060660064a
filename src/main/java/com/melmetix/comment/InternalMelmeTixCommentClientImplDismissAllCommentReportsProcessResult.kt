/*
 * Turns the network result of a dismiss-all-reports request into a DismissAllReports object, or
 * throws. A successful body is parsed with Gson, each error kind is raised as an exception, and
 * any other result kind becomes a MelmeTixException.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.DismissAllReports
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.processDismissAllReportsResult(networkResult: NetworkResult) =
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${DismissAllReports::class} , network Result: $networkResult " }
        .run {
            // An empty success body is replaced by "{}", so Gson parses an empty JSON object
            // instead of an empty string.
            when (networkResult) {
                is NetworkResult.Success ->
                    gson.fromJson<DismissAllReports>(
                        networkResult.data.ifEmpty { "{}" },
                        object : TypeToken<DismissAllReports>() {}.type
                    )

                is NetworkResult.Error -> {
                    // An HTTP error uses its error body as the message, with a fixed fallback when
                    // that body is null. Network and unknown errors rethrow their own exception.
                    throw when (networkResult) {
                        is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                        is NetworkResult.Error.NetworkError -> networkResult.exception
                        is NetworkResult.Error.UnknownError -> networkResult.exception
                    }
                }

                else -> {
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }
        }
