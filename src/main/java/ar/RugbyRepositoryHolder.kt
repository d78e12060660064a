package ar

import app.repository.RugbyRepository

/**
 * The repository is fixed at construction and kept private.
 */
class RugbyRepositoryHolder(private val repository: RugbyRepository)
