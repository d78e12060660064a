/*
 * Requests a ticket from a ProfileRepository's settings API and returns the untyped body, or
 * throws HttpException on a failed status or a null body.
 */
package app.repository

import retrofit2.HttpException

class GetTicketContinuation(
    private val repository: ProfileRepository,
    private val ticketString: String,
    private val fanToken: String,
    private val userId: String
){
    suspend fun getTicket(): Any {
        // The instance id and ticketString are concatenated directly, with no separator.
        val response = repository.settingsApi.getTicket(repository.getInstanceId()+ticketString, fanToken, userId, repository.getAppId())
        return if (response.raw().isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw HttpException(response)
        }
    }
}
