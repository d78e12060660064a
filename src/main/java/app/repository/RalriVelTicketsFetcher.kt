/*
 * Fetches the RalriVel ticket list through a ProfileRepository's settings API at baseUrl plus
 * suffix, throwing HttpException on failure or an empty body.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketListDto
import retrofit2.HttpException

class RalriVelTicketsFetcher(private val repository: ProfileRepository, private val suffix: String) {
    suspend fun fetch(): RalriVelTicketListDto {
        val response = repository.settingsApi.getRalriVelTickets(repository.baseUrl + suffix,repository.appId)
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else throw HttpException(response)
    }
}
