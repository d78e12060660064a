/*
 * Creates a guest user through the repository, running the call on the IO dispatcher and returning
 * whatever the repository returns.
 */
package app.usecases

import app.repository.GuestUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateGuestUserUseCase(
    private val session: GuestUserRepository
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        session.createGuestUser()
    }
}
