/*
 * Exposes a guest user repository for the read continuation to reach.
 */
package app.usecases

import app.repository.GuestUserRepository

class GetIsLimitAddTrackEnabledUseCase(
    val repository: GuestUserRepository,
)
