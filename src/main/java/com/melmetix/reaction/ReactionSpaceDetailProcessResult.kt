/*
 * When invoked, it returns "Process Result: " followed by the NetworkResult's string form.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

internal class ReactionSpaceDetailProcessResult(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
