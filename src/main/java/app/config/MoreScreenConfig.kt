package app.config

/**
 * Three independent flags; each must be supplied, since none have defaults.
 */
data class MoreScreenConfig(
    val showLogin: Boolean,
    val showSearchBar: Boolean,
    val showRRSS: Boolean,
) {
    /** Whether the more screen offers signing in, and so registering. */
    val enabled: Boolean get() = showLogin
}
