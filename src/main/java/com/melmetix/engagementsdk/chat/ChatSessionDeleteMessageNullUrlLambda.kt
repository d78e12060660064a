/*
 * A singleton no-argument function that always returns a fixed null-URL message.
 */
package com.melmetix.engagementsdk.chat

internal object ChatSessionDeleteMessageNullUrlLambda : Function0<Any> {
    override fun invoke(): Any = "Chat Room message Url is Null"
}
