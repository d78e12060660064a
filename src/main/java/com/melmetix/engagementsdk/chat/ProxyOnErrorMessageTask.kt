/*
 * Passes an error text and its client message id to the session's plain listener, then to its
 * reaction-aware listener; either is skipped when null.
 */
package com.melmetix.engagementsdk.chat

internal class ProxyOnErrorMessageTask(
    private val session: ChatSession,
    private val error: String,
    private val clientMessageId: String
) {
    fun execute() {
        session.msgListener?.onErrorMessage(error, clientMessageId)
        session.messageWithReactionListener?.onErrorMessage(error, clientMessageId)
    }
}
