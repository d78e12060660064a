/*
 * Produces "Process Result: " followed by the NetworkResult's string form, on invoke.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

internal class CurrentProfileProcessResultLog(val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() = "Process Result: $networkResult"
}
