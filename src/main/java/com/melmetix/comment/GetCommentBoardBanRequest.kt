/*
 * Fetches one comment board ban and returns its details. The class is itself a suspend function
 * taking a (profile, configuration) pair. It fills the ban id into the configured URL template,
 * sends a GET with the profile's access token through the client's network API, and then parses
 * the result on the default dispatcher. Failures surface as thrown exceptions rather than as a
 * returned value.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.comment.models.GetBanDetailsRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCommentBoardBanRequest(private val getBanDetailsRequestOptions: GetBanDetailsRequestOptions,
                                         private val impl: InternalMelmeTixCommentBoardClientImpl
                                         ) :
    suspend (Pair<MelmeTixProfile, SdkConfiguration>) -> CommentBoardBanDetails {

    override suspend operator fun invoke(ud: Pair<MelmeTixProfile, SdkConfiguration>): CommentBoardBanDetails {

        // Only the placeholder text is replaced; e.g. template ".../bans/{comment_board_ban_id}"
        // with id "b7" gives ".../bans/b7". A template without the placeholder is used unchanged.
        val requestUrl = ud.second.commentBoardBanUrlTemplate.replace(
            "{comment_board_ban_id}",
            getBanDetailsRequestOptions.commentBoardBanId
        )
        val networkResult = impl.networkApiClient.get(requestUrl, ud.first.accessToken)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
        // Parsing switches to Dispatchers.Default so JSON decoding runs off the caller's
        // dispatcher, while the request above runs in the caller's context.
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "Type: ${CommentBoardBanDetails::class} , network Result: $networkResult "
            }
            when (networkResult) {
                is NetworkResult.Success -> {
                    // An empty body falls back to "{}", so gson returns an object with default
                    // fields.
                    val dataString = networkResult.data.takeUnless { it.isEmpty() } ?: "{}"
                    gson.fromJson(dataString, object : TypeToken<CommentBoardBanDetails>() {}.type)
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
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }
        }
    }

}
