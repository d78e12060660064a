/*
 * Hands a batch of history messages to the plain message listener and then to the reaction-aware
 * listener; a listener that is null at execute time is skipped.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ProxyOnHistoryMessageTask(
    private val session: ChatSession,
    private val messages: List<MelmeTixChatMessage>
) {
    fun execute() {
        session.msgListener?.onHistoryMessage(messages)
        session.messageWithReactionListener?.onHistoryMessage(messages)
    }
}
