/*
 * Forwards a reaction removal, keyed by time token, message id, emoji id and user id, to the
 * reaction-aware listener only; any of the four may be null and passes through as is.
 */
package com.melmetix.engagementsdk.chat

internal class ProxyRemoveMessageReactionSecondTask(
    private val session: ChatSession,
    private val messagePubnubToken: Long?,
    private val messageId: String?,
    private val emojiId: String?,
    private val userId: String?
) {
    fun execute() {
        session.messageWithReactionListener?.removeMessageReaction(
            messagePubnubToken,
            messageId,
            emojiId,
            userId
        )
    }
}
