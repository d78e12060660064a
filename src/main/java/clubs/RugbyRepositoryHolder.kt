/*
 * Wraps a single RugbyRepository in a holder that exposes it as a public property.
 */
package clubs

import app.repository.RugbyRepository

class RugbyRepositoryHolder(
    val repository: RugbyRepository
)
