/*
 * Wraps ErrorDetails in a no-argument function that returns them unchanged when invoked.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.ErrorDetails

internal class ChatSessionConnectToChatRoomErrorLambda(
    private val details: ErrorDetails
) : Function0<Any> {
    override fun invoke(): Any = details
}
