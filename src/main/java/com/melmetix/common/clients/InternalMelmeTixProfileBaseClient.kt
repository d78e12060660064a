package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What the SDK's clients share: running a request for a callback, and reading its result. */
internal abstract class InternalMelmeTixProfileBaseClient(
    private val sdkConfigurationOnce: Once<SdkConfiguration>,
    private val sdkScope: CoroutineScope,
    private val uiScope: CoroutineScope
) {
    /** Runs [block] with the configuration in the SDK scope and answers on the UI scope. */
    fun <T> ((T?, String?) -> Unit).safeCallBack(block: suspend (SdkConfiguration) -> T) {
        val callback = this
        sdkScope.launch {
            val result = runCatching { block(sdkConfigurationOnce()) }
            uiScope.launch {
                result.onSuccess { callback(it, null) }
                    .onFailure { callback(null, it.message ?: "Unknown Error has occurred") }
            }
        }
    }

    /** The body of a successful result as [T] (an empty body reads as "{}"), else the error thrown. */
    inline fun <reified T> processResult(result: NetworkResult): T = when (result) {
        is NetworkResult.Success ->
            gson.fromJson(result.data.ifEmpty { "{}" }, object : TypeToken<T>() {}.type)
        is NetworkResult.Error.HttpError -> throw MelmeTixException(result.errorBody ?: "Some Error has Occurred")
        is NetworkResult.Error.NetworkError -> throw result.exception
        is NetworkResult.Error.UnknownError -> throw result.exception
    }
}
