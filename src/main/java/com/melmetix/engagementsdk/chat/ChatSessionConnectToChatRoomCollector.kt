/*
 * Collects a Boolean flow for a chat room connection attempt. A true value passes the success step
 * for this room and scope to session.safeCallBack along with both callbacks. A false value
 * launches the error report on the session's UI scope.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.ErrorDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ChatSessionConnectToChatRoomCollector(
    private val session: ChatSession,
    private val callback: (Unit?, String?) -> Unit,
    private val callbackWithSeverity: (Unit?, ErrorDetails?) -> Unit,
    private val chatRoomId: String,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            session.safeCallBack(
                callback,
                callbackWithSeverity,
                { connectToChatRoomSuccess(session, chatRoomId, scope) }
            )
        } else {
            // The error step runs in a new coroutine, so emit returns without waiting for it.
            session.uiScope.launch { connectToChatRoomError(callback, callbackWithSeverity) }
        }
    }
}
