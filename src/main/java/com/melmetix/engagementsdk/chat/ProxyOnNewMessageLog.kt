/*
 * Builds a log line from the given index and the session's message count, which is read when
 * invoke runs.
 */
package com.melmetix.engagementsdk.chat

internal class ProxyOnNewMessageLog(
    private val index: Int,
    private val session: ChatSession
) : kotlin.jvm.functions.Function0<kotlin.Any> {
    override fun invoke(): Any {
        return "proxy onNewMessage:${index} , ${session.messages.size}"
    }
}
