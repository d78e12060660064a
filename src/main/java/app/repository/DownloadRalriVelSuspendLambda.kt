/*
 * Downloads a RalriVel response from the base URL plus a suffix, and turns a failed response into
 * an exception carrying the server's message.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDownloadResponseDto

import org.json.JSONObject
import retrofit2.HttpException

internal suspend fun ProfileRepository.downloadRalriVel(urlSuffix: String, passId: String?): RalriVelDownloadResponseDto {
    val response = settingsApi.downloadRalriVel(baseUrl() + urlSuffix, passId, authorization());
    if (!response.isSuccessful) {
        var message = ""
        val errorJson = response.errorBody()?.string() ?: ""
        if (errorJson.isNotEmpty()) {
            // org.json throws here if the error body is not JSON or has no message field.
            message = JSONObject(errorJson).getString("message")
        }
        throw Exception(message);
    }

    val body = response.body()
    if (response.isSuccessful && body != null) {
        return body
    }
    // Reached only when a successful response has a null body.
    throw HttpException(response)
}
