/*
 * Builds a debug message from the held network result when invoked; the message prints the
 * PaginationResponse class itself, without its element type.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

internal class CommentReportsPaginationLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Type: ${PaginationResponse::class} , network Result: $networkResult "
    }
}
