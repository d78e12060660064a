package com.melmetix.engagementsdk.chat

/** A [MessageListener] also told when a reaction is taken off a message. */
interface MessageWithReactionListener : MessageListener {
    fun removeMessageReaction(messagePubnubToken: Long?, messageId: String?, emojiId: String?, userId: String?)
}
