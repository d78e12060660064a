/*
 * Converts the result of an update request in the same way. A success body is parsed as a
 * ReactionSpace through gson, with an empty body read as "{}", and every error is thrown.
 */
package com.melmetix.reaction

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processUpdateReactionSpaceResult(
    networkResult: NetworkResult
): ReactionSpace {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${ReactionSpace::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            val responseBody = networkResult.data
            @Suppress("SpellCheckingInspection")
            val emptyResponse = "{}"
            // The anonymous TypeToken subclass keeps the generic type information that Gson needs.
            val typeToken = object : TypeToken<ReactionSpace>() {}.type
            gson.fromJson(responseBody.ifEmpty { emptyResponse }, typeToken)
        }
        is NetworkResult.Error ->
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
