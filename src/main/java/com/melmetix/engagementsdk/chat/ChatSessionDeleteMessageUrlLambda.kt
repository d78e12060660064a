/*
 * A no-argument function that returns the held URL string when invoked.
 */
package com.melmetix.engagementsdk.chat

internal class ChatSessionDeleteMessageUrlLambda(private val url: String) : Function0<Any> {
    override fun invoke(): Any = url
}
