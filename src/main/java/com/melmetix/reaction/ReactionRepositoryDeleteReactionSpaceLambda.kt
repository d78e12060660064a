/*
 * Supplies a zero-argument function that, when invoked, renders the captured network result as a
 * "Process Result" message string.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult
import kotlin.jvm.internal.Lambda

class ReactionRepositoryDeleteReactionSpaceLambda(private val processResult: NetworkResult) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
