/*
 * Invoking it returns "Process Result: " followed by the held NetworkResult's string form.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

internal class ReactionCountsProcessResult(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
