package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

/** Told of the messages of a chat room as they come, go and are pinned. */
interface MessageListener {
    fun onNewMessage(message: MelmeTixChatMessage)
    fun onHistoryMessage(messages: List<MelmeTixChatMessage>)
    fun onDeleteMessage(messageId: String)
    fun onPinMessage(message: PinMessageInfo)
    fun onUnPinMessage(pinMessageId: String)
    fun onErrorMessage(error: String, clientMessageId: String?)
}
