/*
 * Sends a prospect's accepted and rejected consent lists to the DSP API, authenticated with a
 * bearer access token. It returns nothing on success.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import retrofit2.HttpException

class PutProspectConsentsCoroutine (
    private val accepted: List<String>,
    private val rejected: List<String>,
    private val repository: ConsentsRepository,
    private val accessToken: String,
    private val prospectId: String
) {
    suspend operator fun invoke (
    ) {
        // Checks and treats response
        val response = repository.getDspApi().putProspectConsents(
            "Bearer $accessToken",
            repository.getPlatformName(),
            prospectId,
            ConsentsFanMeRequestDto(
                accepted = accepted,
                rejected = rejected
            ),
        )

        // The body is never read, yet it must be non-null; a successful reply with no body still
        // throws HttpException.
        if (response.isSuccessful && response.body() != null) {
            return
        }

        throw HttpException(response)
    }
}
