/*
 * Holds the ProfileRepository that GetTokenProspectUserCoroutine reads through useCase.repository.
 */
package app.auth.druid

import app.repository.ProfileRepository

class TokenProspectUserUseCase(
    val repository: ProfileRepository
)
