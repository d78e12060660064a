/*
 * Wraps a NetworkResult as a lazily built "Process Result" log message.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

internal class BlockProfileProcessResultLog(val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() = "Process Result: $networkResult"
}
