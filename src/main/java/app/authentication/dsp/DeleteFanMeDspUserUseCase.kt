/*
 * Holds the repository that DeleteFanMeDspUserContinuation reads to delete the fan user.
 */
package app.authentication.dsp

import app.repository.ProfileRepository

class DeleteFanMeDspUserUseCase(
    val repository: ProfileRepository
)
