package com.melmetix.common.utils

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * What every session of the SDK shares: the configuration and user it runs for, a scope for its
 * work and one for answering on the UI thread.
 */
abstract class BaseSession(
    val configurationOnce: Once<SdkConfiguration>,
    val currentProfileOnce: Once<MelmeTixProfile>,
    sessionDispatcher: CoroutineDispatcher,
    uiDispatcher: CoroutineDispatcher,
    private val errorDelegate: ErrorDelegate? = null
) {
    private val job = SupervisorJob()
    val sessionScope: CoroutineScope = CoroutineScope(sessionDispatcher + job)
    val uiScope: CoroutineScope = CoroutineScope(uiDispatcher + job)

    /** Runs [block] in the session scope and answers [callback] on the UI scope with its result or failure. */
    fun <T> safeCallBack(callback: (T?, String?) -> Unit, block: suspend () -> T) {
        sessionScope.launch {
            val result = runCatching { block() }
            uiScope.launch {
                result.onSuccess { callback(it, null) }.onFailure {
                    val message = it.message ?: "Unknown Error has occurred"
                    errorDelegate?.onError(message)
                    callback(null, message)
                }
            }
        }
    }

    abstract fun close()

    /** Closes the session and stops all its work. */
    fun destroy() {
        close()
        sessionScope.cancel()
    }
}
