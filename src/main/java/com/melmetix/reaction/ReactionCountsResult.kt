/*
 * Parses a reaction-counts NetworkResult into a PaginationResponse of TargetUserReactionCount. It
 * logs through ReactionCountsLogMessage, then decodes a success body with the shared gson and
 * ReactionCountsTypeToken. It throws on any error or unrecognised result, so callers receive
 * either a page or an exception.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun reactionCountsResult(networkResult: NetworkResult): PaginationResponse<TargetUserReactionCount> {
    CoroutineScope::class.java.log(
        LogLevel.Debug,
        ReactionCountsLogMessage(networkResult)
    )
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Empty bodies become "{}" so Gson returns a page object with no fields set, not null.
            gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                ReactionCountsTypeToken().type
            )
        }
        is NetworkResult.Error -> {
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // HTTP errors are rewrapped as MelmeTixException, while network and unknown
                    // errors rethrow their own exception.
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    networkResult.exception
                }
                is NetworkResult.Error.UnknownError -> {
                    networkResult.exception
                }
            }
        }
        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
