/*
 * Turns a NetworkResult into a UserReaction or throws, logging the result at debug level first. A
 * success body goes through gson with the type token; an HTTP error becomes a MelmeTixException
 * holding the error body or a fallback text, unknown and network errors rethrow their own
 * exception, and any other result throws a generic MelmeTixException.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun reactionRepositoryAddUserReactionResult(networkResult: NetworkResult): UserReaction {
    log(CoroutineScope::class.java, LogLevel.Debug, ReactionRepositoryAddUserReactionLogLambda(networkResult))
    return when (networkResult) {
        is NetworkResult.Success -> {
            val data = networkResult.data
            // An empty body is parsed as an empty JSON object
            val result: UserReaction = gson.fromJson(if (data.isEmpty()) "{}" else data, ReactionRepositoryAddUserReactionTypeToken().type)
            result
        }
        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.UnknownError -> networkResult.exception
            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> networkResult.exception
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
