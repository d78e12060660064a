package app.config

/**
 * Three independent flags; each must be supplied, since none have defaults.
 */
data class MoreScreenConfig(
    val showLogin: Boolean,
    val showSearchBar: Boolean,
    val showRRSS: Boolean,
)
