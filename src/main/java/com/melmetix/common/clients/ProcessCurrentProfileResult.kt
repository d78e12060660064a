/*
 * Converts a NetworkResult into a MelmeTixProfile: Gson parses a success body, and each failure
 * kind is either rethrown or wrapped as an exception.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Never returns an error value, so callers must catch exceptions for HTTP, network and unknown
 * failures.
 */
internal fun processCurrentProfileResult(networkResult: NetworkResult): MelmeTixProfile {
    log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${MelmeTixProfile::class} , network Result: $networkResult " }
    // An HttpError with no errorBody throws "Some Error has Occurred", and any NetworkResult
    // outside Success and Error reaches the else branch.
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty success body is swapped for "{}" so Gson yields a default-field
            // MelmeTixProfile, not null.
            val responseJson = networkResult.data.ifEmpty { "{}" }
            // The anonymous TypeToken subclass carries MelmeTixProfile's type to Gson at runtime.
            gson.fromJson<MelmeTixProfile>(responseJson, object : TypeToken<MelmeTixProfile>() {}.type)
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
