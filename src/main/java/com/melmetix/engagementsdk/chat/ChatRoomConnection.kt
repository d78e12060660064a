package com.melmetix.engagementsdk.chat

import com.melmetix.common.ErrorDetails
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/** Makes [chatRoomId] the session's room once the connection is up. */
internal fun connectToChatRoomSuccess(session: ChatSession, chatRoomId: String, scope: CoroutineScope) {
    session.currentChatRoomId = chatRoomId
    session.messages.clear()
    scope.log(LogLevel.Debug, ChatSessionConnectToChatRoomUnitLambda(Unit))
}

/** Tells both callbacks that the room could not be reached. */
internal fun connectToChatRoomError(
    callback: (Unit?, String?) -> Unit,
    callbackWithSeverity: (Unit?, ErrorDetails?) -> Unit
) {
    val details = ErrorDetails("Unable to connect to the chat room")
    log(ChatSession::class.java, LogLevel.Error, ChatSessionConnectToChatRoomErrorLambda(details))
    callback(null, details.message)
    callbackWithSeverity(null, details)
}
