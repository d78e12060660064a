/*
 * Sends a user's accepted and rejected consent ids in one ConsentsFanMeRequestDto to a
 * ConsentsRepository's DSP API, together with the repository's platform name.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import retrofit2.HttpException

class PutFanMeConsentsContinuation(
    private val acceptedConsents: List<String>,
    private val rejectedConsents: List<String>,
    private val repository: ConsentsRepository,
    private val loginUserId: String
) {
    suspend fun putFanMeConsents() {
        val consentsFanMeRequestDto = ConsentsFanMeRequestDto(acceptedConsents, rejectedConsents)
        val consentsResponse = repository.dspApi.putFanMeConsents(repository.getPlatformName(), loginUserId, consentsFanMeRequestDto)
        // The body is only checked, never returned, so a successful status with a null body still
        // counts as a failure and throws.
        if (!consentsResponse.raw().isSuccessful || consentsResponse.body() == null) {
            throw HttpException(consentsResponse)
        }
    }
}
