/*
 * Fetches one program's details from the back end. It fills the program id into a URL template,
 * sends the profile's access token and parses the body into ProgramModel with the SDK's snake_case
 * Gson.
 */
package com.melmetix.engagementsdk.widget.repository

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.Once

/** Reads one program's details, among them the URL of its widgets. */
internal class ProgramRepository(
    private val programId: String,
    private val profileOnce: Once<MelmeTixProfile>,
    private val networkApiClient: NetworkApiClient
) {
    data class ProgramModel(val id: String = "", val title: String? = null, val widgetsUrl: String? = null)

    suspend fun getProgramData(programDetailUrlTemplate: String): ProgramModel {
        /**
         * Every "{program_id}" is replaced; a template without it is fetched unchanged.
         */
        val url = programDetailUrlTemplate.replace("{program_id}", programId)
        /**
         * profileOnce() suspends until the profile is first computed. An empty success body is
         * read as "{}", which gives a ProgramModel with its defaults. An HTTP error throws
         * MelmeTixException with the body, or a fixed message when the body is null.
         */
        return when (val result = networkApiClient.get(url, profileOnce().accessToken)) {
            is NetworkResult.Success ->
                gson.fromJson(result.data.ifEmpty { "{}" }, object : TypeToken<ProgramModel>() {}.type)
            is NetworkResult.Error.HttpError -> throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> throw result.exception
            is NetworkResult.Error.UnknownError -> throw result.exception
        }
    }
}
