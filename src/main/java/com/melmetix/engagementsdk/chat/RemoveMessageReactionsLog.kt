/*
 * Builds a log line from a message's text form and its map of per-emoji profile reactions, both
 * read at invoke time.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class RemoveMessageReactionsLog(
    private val message: MelmeTixChatMessage
) :
    kotlin.jvm.functions.Function0<kotlin.Any> {
    override fun invoke(): Any {
        return "Message: ${message}, reaction:${message.profileReactionListForEmojiMap}"
    }
}
