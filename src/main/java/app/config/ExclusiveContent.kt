package app.config

/** Whether the app covers exclusive content with the register-or-log-in warning. */
data class ExclusiveContent(val enabled: Boolean)
