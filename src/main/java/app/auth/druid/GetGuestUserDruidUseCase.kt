/*
 * Only exposes its GuestUserRepository, which GuestUserFetchLambda reads to load guest users.
 */
package app.auth.druid

import app.repository.GuestUserRepository

class GetGuestUserDruidUseCase(
    val repository: GuestUserRepository
) {

}
