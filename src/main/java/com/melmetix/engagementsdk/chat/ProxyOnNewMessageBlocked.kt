/*
 * A no-argument function returning a fixed text that reports a blocked profile; INSTANCE is
 * shared.
 */
package com.melmetix.engagementsdk.chat

import kotlin.jvm.functions.Function0

internal class ProxyOnNewMessageBlocked : Function0<Any> {
    companion object {
        val INSTANCE = ProxyOnNewMessageBlocked()
    }

    override fun invoke(): Any = "profile is blocked"
}
