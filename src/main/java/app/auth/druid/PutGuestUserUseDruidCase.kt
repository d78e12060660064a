/*
 * Entry point for the guest-user update: putGuestUser switches to Dispatchers.IO and delegates to
 * a fresh PutGuestUserCoroutine. That coroutine reads repository back from this instance, so
 * repository must stay visible to it.
 */
package app.auth.druid

import app.async.Async as AsyncResult
import app.repository.AppError as DataError
import app.repository.GuestUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PutGuestUserUseDruidCase(
    val repository: GuestUserRepository
) {
    suspend fun putGuestUser(
        followedTeams: List<String>,
        followedPlayers: List<String>
    ): AsyncResult<DataError, Unit> {

        return withContext(Dispatchers.IO) {
            PutGuestUserCoroutine(
                useCase = this@PutGuestUserUseDruidCase,
                followedTeams = followedTeams,
                followedPlayers = followedPlayers
            ).invoke()
        }
    }
}
