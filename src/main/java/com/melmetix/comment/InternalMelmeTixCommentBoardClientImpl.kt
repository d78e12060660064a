/*
 * Fetches a comment board's details on sdkScope and hands the outcome to a callback on uiScope.
 * The URL is the configuration's detail template with the board id filled in, and the request
 * carries the current profile's access token.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Reads comment boards from the engagement back end. */
internal class InternalMelmeTixCommentBoardClientImpl(
    private val configurationOnce: Once<SdkConfiguration>,
    private val currentProfileOnce: Once<MelmeTixProfile>,
    private val sdkScope: CoroutineScope,
    private val uiScope: CoroutineScope,
    val networkApiClient: NetworkApiClient
) : MelmeTixCommentBoardClient {

    /**
     * On success the error argument is null. On failure the board is null and the message is the
     * exception's, or a fixed text when it has none.
     */
    override fun getCommentBoardDetails(
        options: GetCommentBoardDetailRequestOptions,
        callback: (CommentBoard?, String?) -> Unit
    ) {
        sdkScope.launch {
            // runCatching collects failures from the configuration, the profile, the request and
            // the parsing, so none of them escapes the sdkScope coroutine.
            val result = runCatching {
                val url = configurationOnce().commentBoardDetailUrlTemplate
                    .replace("{comment_board_id}", options.commentBoardId)
                processCommentBoardResult(networkApiClient.get(url, currentProfileOnce().accessToken))
            }
            // The callback runs on uiScope, not on the scope that made the request.
            uiScope.launch {
                result.onSuccess { callback(it, null) }
                    .onFailure { callback(null, it.message ?: "Unknown Error has occurred") }
            }
        }
    }
}
