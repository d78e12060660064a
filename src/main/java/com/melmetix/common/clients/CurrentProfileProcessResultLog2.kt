/*
 * Defers building the NetworkResult's "Process Result" log string until invoke is called.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

internal class CurrentProfileProcessResultLog2(val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() = "Process Result: $networkResult"
}
