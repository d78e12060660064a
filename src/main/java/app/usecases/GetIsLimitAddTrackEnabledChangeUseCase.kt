/*
 * Exposes a guest user repository for the toggle continuation to reach.
 */
package app.usecases

import app.repository.GuestUserRepository

class GetIsLimitAddTrackEnabledChangeUseCase(
    val repository: GuestUserRepository,
)
