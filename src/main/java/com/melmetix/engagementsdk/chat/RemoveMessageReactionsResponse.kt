/*
 * Turns a callback-style reaction removal result into the result of a suspended coroutine. When a
 * response arrives, the session's proxy listener is told to drop the reaction, matched by message
 * id with a null time token and using the emoji and user ids from myReaction. The continuation
 * then resumes with a fresh empty response rather than the one received. When an error text
 * arrives, the continuation resumes with an Exception carrying that text, and the listener is not
 * told.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class RemoveMessageReactionsResponse(
    private val session: ChatSession,
    private val messageId: String,
    private val myReaction: ChatMessageReaction,
    private val continuation: Continuation<MelmeTixEmptyResponse>
) :
    kotlin.jvm.functions.Function2<MelmeTixEmptyResponse?, String?, kotlin.Unit> {
    override fun invoke(
        emptyResponse: MelmeTixEmptyResponse?,
        errorMessage: String?
    ) {
        emptyResponse?.let {
            session.proxyMsgListener.removeMessageReaction(
                null,
                messageId,
                myReaction.emojiId,
                myReaction.userId
            )
            continuation.resume(MelmeTixEmptyResponse())
        }
        errorMessage?.let {
            continuation.resumeWithException(Exception(it))
        }
    }
}
