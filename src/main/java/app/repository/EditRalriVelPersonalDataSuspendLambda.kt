/*
 * Sends edited RalriVel personal data to the base URL plus a suffix, returning true on success or
 * throwing with the server's error message.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto

import org.json.JSONObject

internal suspend fun ProfileRepository.editRalriVelPersonalData(name: String, surname: String, secondSurname: String, birthDate: String, nationality: String, address: String, postalCode: String, city: String, province: String, country: String, phone: String, email: String, urlSuffix: String, passId: String?): Boolean {
    // Arguments are passed by position, so their order must match the DTO constructor's
    // parameters.
    val dto = RalriVelPersonalDataDto(name, surname, secondSurname, birthDate, nationality, address, postalCode, city, province, country, phone, email);
    val response = settingsApi.editRalriVelPersonalData(baseUrl() + urlSuffix, passId, authorization(), dto);

    if (response.isSuccessful) {
        return response.isSuccessful
    }
    val errorBody = response.errorBody();
    val errorJson = errorBody?.string() ?: ""
    var message = ""
    if (errorJson.isNotEmpty()) {
        // org.json throws here if the error body is not JSON or has no message field.
        message = JSONObject(errorJson).getString("message")
    }
    // An empty error body produces an exception with an empty message.
    throw Exception(message)
}
