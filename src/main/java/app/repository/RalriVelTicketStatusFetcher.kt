package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketStatusDto
import retrofit2.HttpException

/** Reads the status of the pass holder's ticket [ticketId] for [seatId]; failures throw HttpException. */
class RalriVelTicketStatusFetcher(
    private val repository: ProfileRepository,
    private val suffix: String,
    private val ticketId: String,
    private val seatId: String
) {
    suspend fun fetch(): TicketStatusDto {
        val response = repository.settingsApi.getRalriVelTicketStatus(repository.baseUrl + suffix, ticketId, seatId, repository.appId)
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
