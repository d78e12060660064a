/*
 * Converts a network result into a single comment board, deserializing success bodies with the
 * shared gson instance and throwing for failures; it is invoked as an operator extension on
 * CoroutineScope.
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

@Suppress("ClassName")
internal class CommentBoardDetailsResultParse(private val networkResult: NetworkResult) {
    suspend operator fun CoroutineScope.invoke(): CommentBoard {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "Type: ${CommentBoard::class} , network Result: $networkResult "
        }
        return when (networkResult) {
            is NetworkResult.Success -> {
                // An empty body is parsed as "{}", giving a board with default fields rather than
                // null.
                val dataString = networkResult.data.takeUnless { it.isEmpty() } ?: "{}"
                gson.fromJson(dataString, object : TypeToken<CommentBoard>() {}.type)
            }
            is NetworkResult.Error -> {
                // A thrown when must cover every Error subtype, so a new subtype needs a branch
                // here. HTTP errors become MelmeTixException, and the others rethrow their
                // exception.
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
                // Covers any result that is neither Success nor Error.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
