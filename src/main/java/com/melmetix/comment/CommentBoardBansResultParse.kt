/*
 * Converts a network result into a paginated response of comment board ban details. Success bodies
 * are deserialized with the shared gson instance, and each error kind is thrown. The operator is
 * an extension on CoroutineScope, so callers invoke it from inside a coroutine scope once the
 * request has finished.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

@Suppress("ClassName")
internal class CommentBoardBansResultParse(private val networkResult: NetworkResult) {
    suspend operator fun CoroutineScope.invoke(): PaginationResponse<CommentBoardBanDetails> {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "Type: ${PaginationResponse::class} , " + "network Result: $networkResult "
        }
        return when (networkResult) {
            is NetworkResult.Success -> {
                // An empty body becomes "{}" so gson returns an object with default fields instead
                // of null.
                val dataString = networkResult.data.takeUnless { it.isEmpty() } ?: "{}"
                // The anonymous TypeToken keeps the generic argument CommentBoardBanDetails, which
                // erasure would otherwise drop.
                gson.fromJson(
                    dataString,
                    object : TypeToken<PaginationResponse<CommentBoardBanDetails>>() {}.type
                )
            }

            is NetworkResult.Error -> {
                // HTTP errors become MelmeTixException with the error body or a fixed message;
                // network and unknown errors rethrow their own exception.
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
                // Reached for any NetworkResult that is neither Success nor Error.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
