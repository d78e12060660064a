/*
 * Fetches one RalriVel ticket by ticket id and personal-data id through a ProfileRepository's
 * settings API at baseUrl plus suffix, throwing HttpException on failure or an empty body.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketDto
import retrofit2.HttpException

class RalriVelTicketFetcher(private val repository: ProfileRepository, private val suffix: String, private val ticketId: String, private val personalDataId: String)  {
    suspend fun fetch(): TicketDto {
        val response = repository.settingsApi.getRalriVelTicket(repository.baseUrl+suffix, ticketId, personalDataId, repository.appId)
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else throw HttpException(response)
    }
}
