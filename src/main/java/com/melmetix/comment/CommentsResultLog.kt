/*
 * Builds a debug log message that names the PaginationResponse class, without its type argument,
 * next to the network result.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

class CommentsResultLog(private val networkResult: NetworkResult) : () -> String {
    override fun invoke(): String {
        return "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
}
