/*
 * Converts a reaction-spaces NetworkResult into a PaginationResponse of ReactionSpace, or throws.
 * A debug log is written first with ReactionSpacesLogMessage. A success body is then decoded
 * through the shared gson instance using ReactionSpacesTypeToken, while error results and any
 * other subtype end in an exception.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun reactionSpacesResult(networkResult: NetworkResult): PaginationResponse<ReactionSpace> {
    CoroutineScope::class.java.log(
        LogLevel.Debug,
        ReactionSpacesLogMessage(networkResult)
    )
    return when (networkResult) {
        is NetworkResult.Success -> {
            // A blank body is replaced by "{}", giving a page object with no fields set rather
            // than null.
            gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                ReactionSpacesTypeToken().type
            )
        }
        is NetworkResult.Error -> {
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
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
            // Results that are neither Success nor Error land here.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
