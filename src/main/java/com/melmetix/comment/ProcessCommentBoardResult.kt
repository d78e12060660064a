/*
 * Maps a NetworkResult to a CommentBoard: the success body is decoded with the shared gson
 * instance, while error results and unrecognised results are thrown as exceptions instead of being
 * returned.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentBoard
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal fun processCommentBoardResult(networkResult: NetworkResult): CommentBoard {
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "Type: ${CommentBoard::class} , network Result: $networkResult "
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            // Gson gives null for an empty document, so an empty body is replaced by "{}" to still
            // produce a CommentBoard object.
            val data = networkResult.data.ifEmpty {
                "{}"
            }
            gson.fromJson<CommentBoard>(data, object : TypeToken<CommentBoard>() {}.type)
        }
        is NetworkResult.Error -> {
            // For example, an HttpError whose errorBody is null throws MelmeTixException("Some
            // Error has Occurred"), while a NetworkError rethrows its own exception.
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> networkResult.exception
                is NetworkResult.Error.UnknownError -> networkResult.exception
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }

}
