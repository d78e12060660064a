// Stands in for the stories SDK's session ids (the SDK is not served here): one id per app session,
// made when the SDK first asks for it.
package app.stories

import java.util.UUID

object SessionIds {
    private val current: String by lazy { UUID.randomUUID().toString() }

    fun sessionId(): String = current
}
