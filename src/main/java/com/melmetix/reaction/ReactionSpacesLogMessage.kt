/*
 * Debug message supplier for reactionSpacesResult; each invoke formats the PaginationResponse
 * class and the raw NetworkResult.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

internal class ReactionSpacesLogMessage(private val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
}
