/*
 * Asks the settings API to give a ticket for a licence, seat and QR code, and returns the response
 * body.
 */
package app.repository

import retrofit2.HttpException

class GiveTicketCoroutine(
    private val repository: ProfileRepository,
    private val licenceId: String,
    private val lpfid: String,
    private val qrCode: String,
) {
    suspend operator fun invoke() =
        run {
            val service = repository.settingsApi
            // The id is the instance id with licenceId appended directly, with no separator.
            val response = service.giveTicket(
                id = repository.getInstanceId() + licenceId,
                seatId = lpfid,
                code = qrCode,
                appId = repository.getAppId()
            )
            // A null body throws even on success, and an error status throws even with a body.
            response.body()?.let { user ->
                if (response.isSuccessful) {
                    user
                } else {
                    throw HttpException(response)
                }
            } ?: throw HttpException(response)
        }
}
