/*
 * A no-argument function that always returns the same text reporting a null message id; INSTANCE
 * is one shared copy.
 */
package com.melmetix.engagementsdk.chat

internal class ProxyMessageIdNullLog : kotlin.jvm.functions.Function0<kotlin.Any> {
    companion object {
        val INSTANCE = ProxyMessageIdNullLog()
    }

    override fun invoke(): Any {
        return "Message id is null"
    }
}
