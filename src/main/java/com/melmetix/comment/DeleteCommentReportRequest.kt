/*
 * Deletes one comment report and turns the network outcome into an empty response or an exception.
 * The request URL comes from the configured template with the report id filled in, and the
 * profile's access token is sent with it. A success body is parsed by Gson on the IO dispatcher.
 * An HTTP error becomes a MelmeTixException carrying the error body, and network or unknown errors
 * rethrow their own exception.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InternalMelmeTixCommentClientImpl.deleteCommentReport(
    options: DeleteCommentReportRequestOptions,
    profile: MelmeTixProfile,
    config: SdkConfiguration
): MelmeTixEmptyResponse {
    // Fill the report id into the configured detail URL template
    val apiUrl = config.commentReportDetailUrlTemplate.replace("{comment_report_id}", options.commentReportId)
    // The delete suspends until the client yields a NetworkResult, and run exposes that result as
    // this for logging and branching.
    return networkApiClient.delete(
        apiUrl,
        profile.accessToken
    ).run {
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $this" }
        // The result gets its own name because inside withContext below, this refers to the
        // CoroutineScope rather than to the network result.
        val networkResult = this
        withContext(Dispatchers.IO) {
            log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult " }

            when (networkResult) {
                is NetworkResult.Success -> {
                    // An empty body is swapped for an empty JSON object so that Gson still has an
                    // object to build the response from.
                    val result = if (networkResult.data.isEmpty()) "{}" else networkResult.data
                    val response = gson.fromJson<MelmeTixEmptyResponse>(result, object : TypeToken<MelmeTixEmptyResponse>() {}.type)
                    response
                }

                is NetworkResult.Error -> throw when (networkResult) {
                    is NetworkResult.Error.HttpError -> MelmeTixException(
                        networkResult.errorBody ?: "Some Error has Occurred"
                    )

                    is NetworkResult.Error.NetworkError -> networkResult.exception
                    is NetworkResult.Error.UnknownError -> networkResult.exception
                }

                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
