/*
 * A suspending action that returns the result of SessionIds.refreshTokenAndLock for the stored
 * token.
 */
package app.stories

internal class RefreshTokenAndLockAction(private val token: String?) : suspend () -> Any? by {
    SessionIds.refreshTokenAndLock(
        token = token
    ).result
}
