/*
 * Turns uncaught coroutine failures into a printed stack trace, an error-level log tagged with
 * ChatView, and a report to the view's error delegate when one is set.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key, so adding it to a context replaces any
 * handler already there.
 */
private class ChatViewExceptionHandler(private val view: ChatView) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        log(ChatView::class.java, LogLevel.Error) { exception.message }

        view.errorDelegate?.onError(exception.message ?: "Unknown Error has occurred")
    }
}
