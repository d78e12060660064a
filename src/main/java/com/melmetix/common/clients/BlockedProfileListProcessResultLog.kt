/*
 * Builds the "Process Result" log text for a NetworkResult only when invoked.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

internal class BlockedProfileListProcessResultLog(val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() = "Process Result: $networkResult"
}
