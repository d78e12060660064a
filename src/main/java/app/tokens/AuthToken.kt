package app.tokens

/** An access token as TokenValidator reads it: its value, when it was issued and how long it lasts (seconds). */
class AuthToken(
    @JvmField val value: String?,
    @JvmField val issuedAt: Long,
    @JvmField val expiresIn: Long,
)
