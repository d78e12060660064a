/*
 * Holds the GuestUserRepository that GetGuestUserSuspendLambda fetches guest users through.
 */
package app.authentication.dsp

import app.repository.GuestUserRepository

internal class GuestUserDataSource(
    val api: GuestUserRepository
)
