/*
 * Converts a NetworkResult from a reaction-space detail request into a ReactionSpace. It logs the
 * result at debug level, parses a success body with the shared gson instance, and throws on every
 * error case instead of returning one.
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

internal suspend fun CoroutineScope.processReactionSpaceDetailResult(
    networkResult: NetworkResult
): ReactionSpace {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${ReactionSpace::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            val responseBody = networkResult.data
            // An empty body would make Gson return null, which breaks the non-null return type.
            // Substituting "{}" yields a ReactionSpace built from an empty object.
            @Suppress("SpellCheckingInspection")
            val emptyResponse = "{}"
            val typeToken = object : TypeToken<ReactionSpace>() {}.type
            gson.fromJson(responseBody.ifEmpty { emptyResponse }, typeToken)
        }
        is NetworkResult.Error -> {
            // An HttpError becomes a MelmeTixException carrying the error body, or a fixed message
            // when that body is null. The other error kinds rethrow their own exception.
            val errorResponse = when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
            throw errorResponse
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
