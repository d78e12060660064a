/*
 * Zero-argument factory that builds a FootballRequest from the repository and an error callback.
 */
package app.repository

import kotlin.jvm.internal.Lambda
import paging.FootballRequest

class FootballRequestFactory(
    val repository: FootballRepository,
    val str: String,
    val onError: (AppError) -> Unit
) : Lambda<FootballRequest>(0), () -> FootballRequest {

    override fun invoke(): FootballRequest {
        // Each call creates a new request and reads authorization at that moment.
        return FootballRequest(repository.authorization(), str, repository.api, onError)
    }
}
