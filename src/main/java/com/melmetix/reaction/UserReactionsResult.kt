/*
 * Maps a user-reactions NetworkResult to a PaginationResponse of UserReaction. The result is
 * logged at debug level via UserReactionsLogMessage before any branching, so failures are logged
 * too. A success body is decoded with the shared gson and UserReactionsTypeToken, while errors and
 * unrecognised results are thrown to the caller.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun userReactionsResult(networkResult: NetworkResult): PaginationResponse<UserReaction> {
    CoroutineScope::class.java.log(
        LogLevel.Debug,
        UserReactionsLogMessage(networkResult)
    )
    return when (networkResult) {
        is NetworkResult.Success -> {
            // An empty body is parsed as "{}" so Gson returns a page object with no fields set
            // instead of null.
            gson.fromJson(
                networkResult.data.ifEmpty { "{}" },
                UserReactionsTypeToken().type
            )
        }
        is NetworkResult.Error -> {
            // Network and unknown errors keep their original exception; HTTP errors become
            // MelmeTixException.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A missing HTTP error body falls back to a generic message.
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
