/*
 * Holds the ConsentsRepository that PutProspectCoroutine reads through useCase.repository.
 */
package app.auth.druid

import app.repository.ConsentsRepository

class PutProspectUseCase(
    val repository: ConsentsRepository
)
