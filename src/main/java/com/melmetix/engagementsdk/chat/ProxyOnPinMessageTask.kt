/*
 * Sends pin details to both session message listeners in turn; a listener that is null when
 * execute runs is skipped.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo

internal class ProxyOnPinMessageTask(private val session: ChatSession, private val message: PinMessageInfo) {
    fun execute() {
        session.msgListener?.onPinMessage(message)
        session.messageWithReactionListener?.onPinMessage(message)
    }
}
