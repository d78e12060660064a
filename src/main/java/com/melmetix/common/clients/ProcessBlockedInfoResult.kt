/*
 * Turns a NetworkResult into a BlockedInfo: Gson parses a success body, and every error kind
 * becomes a thrown exception.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processBlockedInfoResult(networkResult: NetworkResult): BlockedInfo {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${BlockedInfo::class} , network Result: $networkResult " }
    // An HttpError without a body throws a fixed message, network and unknown errors rethrow their
    // own exception, and any other result type reaches the else branch.
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body becomes "{}", so Gson parses it into a BlockedInfo with default
            // fields.
            val responseJson = networkResult.data.ifEmpty { "{}" }
            gson.fromJson<BlockedInfo>(responseJson, object : TypeToken<BlockedInfo>() {}.type)
        }

        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError ->
                throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> throw networkResult.exception
            is NetworkResult.Error.UnknownError -> throw networkResult.exception
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
