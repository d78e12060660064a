package app.zig

/** The food and beverage store's session token for the user; empty when the store gave none. */
data class ZigToken(val token: String)
