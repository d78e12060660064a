package ar

import app.repository.RugbyRepository

/**
 * The repository is fixed at construction; [service] hands it to the paged player lists.
 */
class RugbyRepositoryHolder(private val repository: RugbyRepository) {
    val service: RugbyRepository get() = repository
}
