/*
 * Holds a title and subtitle pair of strings for message reactions.
 */
package app.config

data class MessageReactions(
    val title: String,
    val subtitle: String
)
