/*
 * Returns, when invoked, the string form of the held Unit value.
 */
package com.melmetix.engagementsdk.chat

internal class ChatSessionConnectToChatRoomUnitLambda(private val value: Unit) : Function0<Any> {
    override fun invoke(): Any = value.toString()
}
