/*
 * An IOException whose message is always "Session expired".
 */
package app.errors

import java.io.IOException

class SessionExpiredException : IOException("Session expired") {
    override val message: String = "Session expired"
}
