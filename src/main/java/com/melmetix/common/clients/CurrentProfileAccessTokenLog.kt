package com.melmetix.common.clients

/**
 * Holds the raw token; only the invoked text decides what gets logged.
 */
internal class CurrentProfileAccessTokenLog(val accessToken: String) : Function0<Any> {
    // The token itself is never written to the log
    override fun invoke() = "Access Token: " + if (accessToken.isEmpty()) "<empty>" else "<redacted>"
}
