/*
 * Builds a log line for a history delivery from the session's current message count, the size of
 * the incoming batch and both listener references.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal class ProxyOnHistoryMessageLog(
    private val session: ChatSession,
    private val messages: List<MelmeTixChatMessage>
) :
    kotlin.jvm.functions.Function0<kotlin.Any> {
    override fun invoke(): Any {
        // All values are read when invoke runs, so they reflect the session at logging time, and
        // an unset listener prints as null.
        return "proxy onHistoryMessage: ${session.messages.size} ,new Messages:${messages.size} " +
                "msgLister:${session.msgListener} ,reactionListenr:${session.messageWithReactionListener}"
    }
}
