/*
 * Delivers one new chat message to the session's plain listener and then to its reaction-aware
 * listener, each only if it is currently set.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ProxyOnNewMessageTask(private val session: ChatSession, private val message: MelmeTixChatMessage) {
    fun execute() {
        session.msgListener?.onNewMessage(message)
        session.messageWithReactionListener?.onNewMessage(message)
    }
}
