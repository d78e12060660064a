/*
 * A no-argument function giving a fixed text for the case where neither a message id nor a message
 * time token was given.
 */
package com.melmetix.engagementsdk.chat

internal class ProxyRemoveReactionBlank : kotlin.jvm.functions.Function0<kotlin.Any> {
    companion object {
        val INSTANCE = ProxyRemoveReactionBlank()
    }

    override fun invoke(): Any {
        return "Both message id and message time token are Null"
    }
}
