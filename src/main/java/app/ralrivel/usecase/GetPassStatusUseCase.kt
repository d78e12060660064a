/*
 * Packs the form values into a personal data DTO and sends it through settingsApi on the IO
 * dispatcher. A refused response is turned into a thrown Exception carrying the server's message.
 * Every throwable then becomes a Failure through ErrorMapper, and its message is logged before
 * returning.
 */
package app.ralrivel.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Saves the edited personal data of a digital pass. A refused save fails with the message of the
 * error body, or the whole body when it has no message, so the form can read its violations.
 */
class GetPassStatusUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend fun update(
        passId: String, documentNumber: String, email: String, phone: String, street: String,
        streetType: String, streetNumber: String, floor: String, floorStair: String, country: String,
        locality: String, zip: String, iban: String,
    ): Result<AppError, Boolean> {
        val result = try {
            // Alias if set, otherwise the account label
            val personEmail = session.accountDetails?.email?.takeIf { it.isNotEmpty() }
                ?: session.accountDetails?.name.orEmpty()
            // Fields the form does not edit are sent as null, and the zip value fills both
            // postalCode and zip.
            val dto = RalriVelPersonalDataDto(
                name = null, surname = null, secondSurname = null, birthDate = null, nationality = null,
                address = null, postalCode = zip, city = null, province = null, country = country,
                phone = phone, email = email, documentNumber = documentNumber, street = street,
                streetType = streetType, streetNumber = streetNumber, floor = floor, floorStair = floorStair,
                locality = locality, zip = zip, iban = iban,
            )
            val response = withContext(Dispatchers.IO) {
                // The first argument is baseUrl() with the account key appended directly, without
                // any separator added here.
                repository.settingsApi.editRalriVelPersonalData(
                    repository.baseUrl() + personEmail, passId, repository.authorization(), dto
                )
            }
            if (!response.isSuccessful) {
                val errorJson = response.errorBody()?.string().orEmpty()
                // A body {"message":"Invalid IBAN"} gives "Invalid IBAN", and a body "Bad" that is
                // not JSON gives "Bad". JSON without a message field also falls back to the whole
                // body, and an empty body gives "". Because this is a plain Exception, ErrorMapper
                // maps it to UnknownError.
                throw Exception(
                    if (errorJson.isEmpty()) "" else runCatching { JSONObject(errorJson).optString("message") }.getOrDefault("").ifEmpty { errorJson }
                )
            }
            // Success only ever carries true; a refusal always takes the Failure path instead of
            // returning false.
            Result.Success(true)
        } catch (throwable: Throwable) {
            AppLogger.logError(throwable)
            Result.Failure(ErrorMapper.toAppError(throwable))
        }

        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
