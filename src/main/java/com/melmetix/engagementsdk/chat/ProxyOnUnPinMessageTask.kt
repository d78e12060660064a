/*
 * Tells both session listeners that the pin with this id was removed, skipping any listener that
 * is unset.
 */
package com.melmetix.engagementsdk.chat

internal class ProxyOnUnPinMessageTask(private val session: ChatSession, private val pinMessageId: String) {
    fun execute() {
        session.msgListener?.onUnPinMessage(pinMessageId)
        session.messageWithReactionListener?.onUnPinMessage(pinMessageId)
    }
}
