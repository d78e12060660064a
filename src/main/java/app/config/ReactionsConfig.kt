/*
 * Reaction settings: an on/off status, a list of content strings, and exclusive options.
 */
package app.config

data class ReactionsConfig(
    val status: Boolean,
    val content: List<String>,
    val exclusive: ReactionsExclusive
)
