/*
 * Dismisses one comment report by sending a PATCH that sets its status to dismissed, then parses
 * the reply into a CommentReport. An instance holds the client implementation and the request
 * options. Invoking it with a profile and SDK configuration pair builds the URL, sends the request
 * with the profile's access token, and decodes the result on the default dispatcher. Failures come
 * out as thrown exceptions, not as return values.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.DismissCommentReportRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class InternalMelmeTixCommentClientImplDismissCommentReport1(
    private val impl: InternalMelmeTixCommentClientImpl,
    private val dismissCommentReportRequestOptions: DismissCommentReportRequestOptions
) : suspend ((Pair<MelmeTixProfile, SdkConfiguration>)) -> CommentReport {

    /**
     * The report id replaces the {comment_report_id} placeholder in the configured template, so a
     * template ending in /reports/{comment_report_id} with id 7 gives a URL ending in /reports/7.
     * The body is the JSON form of the single pair report_status to dismissed.
     */
    override suspend operator fun invoke(pair: Pair<MelmeTixProfile, SdkConfiguration>): CommentReport =
        pair.second.commentReportDetailUrlTemplate.replace(
            "{comment_report_id}", dismissCommentReportRequestOptions.commentReportId
        ).let { url ->
            pair.first.accessToken.let { accessToken ->
                mapOf(
                    "report_status" to "dismissed"
                ).toJsonString().let { body ->
                    impl.networkApiClient.patch(url, body, accessToken)
                }
            }
        }.let { networkResult ->
            log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
            // Parsing runs on Dispatchers.Default, so JSON decoding happens off the caller's
            // dispatcher.
            withContext(Dispatchers.Default) {
                log(CoroutineScope::class.java, LogLevel.Debug) {
                    "Type: ${CommentReport::class} , network Result: $networkResult "
                }
                // An empty success body becomes "{}", so Gson decodes an empty object.
                when (networkResult) {
                    is NetworkResult.Success ->
                        gson.fromJson<CommentReport>(
                            networkResult.data.ifEmpty { "{}" },
                            object : TypeToken<CommentReport>() {}.type
                        )

                    is NetworkResult.Error -> {
                        // An HTTP error becomes a MelmeTixException holding the error body, or a
                        // generic message. Network and unknown errors rethrow their original
                        // exception.
                        throw when (networkResult) {
                            is NetworkResult.Error.HttpError -> MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                            is NetworkResult.Error.NetworkError -> networkResult.exception
                            is NetworkResult.Error.UnknownError -> networkResult.exception
                        }
                    }

                    else -> {
                        throw MelmeTixException("Unknown Error has occurred")
                    }
                }
            }
        }
}
