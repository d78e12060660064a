/*
 * Keeps the state of one chat room connection and relays the room's events. Events arrive at
 * proxyMsgListener, which first updates the messages list where that applies and then launches a
 * task with the event on uiScope. connectToChatRoomSuccess sets currentChatRoomId and empties the
 * list when a room is joined. safeCallBack is the request path: the work runs in sessionScope, and
 * both callback styles are answered afterwards on uiScope.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.ErrorDetails
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One chat room connection: keeps the messages received and hands each event to the listeners
 * on the UI scope.
 */
internal class ChatSession(
    private val sessionScope: CoroutineScope,
    val uiScope: CoroutineScope
) {
    /**
     * Each listener method changes this list before it launches its UI task, so that task starts
     * with the list already updated.
     */
    val messages = mutableListOf<MelmeTixChatMessage>()
    var msgListener: MessageListener? = null
    var messageWithReactionListener: MessageWithReactionListener? = null
    /**
     * connectToChatRoomSuccess sets this and clears messages together.
     */
    var currentChatRoomId: String? = null

    /** Receives the room's events and passes them on to both listeners. */
    val proxyMsgListener: MessageWithReactionListener = object : MessageWithReactionListener {
        override fun onNewMessage(message: MelmeTixChatMessage) {
            messages += message
            // messages.size - 1 is the index the new message was just appended at; the first
            // message logs index 0.
            log(LogLevel.Debug) { ProxyOnNewMessageLog(messages.size - 1, this@ChatSession).invoke() }
            uiScope.launch { ProxyOnNewMessageTask(this@ChatSession, message).execute() }
        }

        override fun onHistoryMessage(messages: List<MelmeTixChatMessage>) {
            log(LogLevel.Debug) { ProxyOnHistoryMessageLog(this@ChatSession, messages).invoke() }
            // Inserted at index 0 as one block, so older messages keep their own order ahead of
            // the existing ones: [c, d] plus history [a, b] gives [a, b, c, d].
            this@ChatSession.messages.addAll(0, messages)
            uiScope.launch { ProxyOnHistoryMessageTask(this@ChatSession, messages).execute() }
        }

        override fun onDeleteMessage(messageId: String) {
            // Removes every message with that id; an unknown id leaves the list unchanged.
            messages.removeAll { it.id == messageId }
            uiScope.launch { ProxyOnDeleteMessageTask(this@ChatSession, messageId).execute() }
        }

        // Pins and unpins change no local state and are only forwarded.
        override fun onPinMessage(message: PinMessageInfo) {
            uiScope.launch { ProxyOnPinMessageTask(this@ChatSession, message).execute() }
        }

        override fun onUnPinMessage(pinMessageId: String) {
            uiScope.launch { ProxyOnUnPinMessageTask(this@ChatSession, pinMessageId).execute() }
        }

        override fun onErrorMessage(error: String, clientMessageId: String?) {
            // A missing client message id is passed on as an empty string.
            uiScope.launch { ProxyOnErrorMessageTask(this@ChatSession, error, clientMessageId ?: "").execute() }
        }

        override fun removeMessageReaction(messagePubnubToken: Long?, messageId: String?, emojiId: String?, userId: String?) {
            // Without the message token or its id, the reaction cannot be placed, so the event is
            // logged and dropped; the emoji and user ids may still be null.
            if (messagePubnubToken == null && messageId == null) {
                log(LogLevel.Error) { ProxyRemoveReactionBlank.INSTANCE.invoke() }
                return
            }
            uiScope.launch {
                ProxyRemoveMessageReactionFirstTask(this@ChatSession, messagePubnubToken, messageId, emojiId, userId).execute()
            }
        }
    }

    /** Runs [block] in the session scope and answers both callbacks on the UI scope. */
    fun <T> safeCallBack(
        callback: (T?, String?) -> Unit,
        callbackWithSeverity: (T?, ErrorDetails?) -> Unit,
        block: suspend () -> T
    ) {
        sessionScope.launch {
            // runCatching turns a thrown failure of the block into a result, so the callbacks are
            // still answered and the exception does not escape the coroutine.
            val result = runCatching { block() }
            uiScope.launch {
                result.onSuccess {
                    // The lambda callback is answered before the severity callback in both
                    // branches.
                    callback(it, null)
                    callbackWithSeverity(it, null)
                }.onFailure {
                    val message = it.message ?: "Unknown Error has occurred"
                    callback(null, message)
                    // ErrorDetails defaults to ERROR severity, so every failure here is reported
                    // as an error; a missing exception message becomes a fixed text.
                    callbackWithSeverity(null, ErrorDetails(message))
                }
            }
        }
    }
}
