package app.config

/** Whether reactions are exclusive to signed-in fans, and the message shown to the others. */
data class ReactionsExclusive(
    val status: Boolean,
    val message: MessageReactions
)
