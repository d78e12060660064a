package app.config

/** The exclusive-content warning's title and text; empty ones fall back to the app's strings. */
data class ExclusiveMessage(val title: String, val text: String)
