/*
 * Supplies the debug text for reactionCountsResult, combining the PaginationResponse class with
 * the raw NetworkResult whenever invoke is called.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

internal class ReactionCountsLogMessage(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
}
