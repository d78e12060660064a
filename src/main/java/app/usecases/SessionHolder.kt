/*
 * Wraps a guest user repository, exposing it as a public property.
 */
package app.usecases

import app.repository.GuestUserRepository

class SessionHolder(
    val session: GuestUserRepository
)
