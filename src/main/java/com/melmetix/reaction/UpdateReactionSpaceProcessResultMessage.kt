/*
 * Wraps a NetworkResult in a function object that returns a "Process Result" message when invoked.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

private class UpdateReactionSpaceProcessResultMessage(private val processResult: NetworkResult) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
