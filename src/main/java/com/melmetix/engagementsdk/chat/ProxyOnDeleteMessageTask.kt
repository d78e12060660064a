/*
 * Forwards the deletion of one message id to each of the session's two listeners, skipping any
 * that is null.
 */
package com.melmetix.engagementsdk.chat

internal class ProxyOnDeleteMessageTask(private val session: ChatSession, private val messageId: String) {
    fun execute() {
        session.msgListener?.onDeleteMessage(messageId)
        session.messageWithReactionListener?.onDeleteMessage(messageId)
    }
}
