/*
 * Lazily builds a debug log line naming the PaginationResponse class and the given NetworkResult's
 * string form.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

internal class BlockedProfileListTypeLog(val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() =
        "Type: ${PaginationResponse::class} , network Result: $networkResult "
}
