/*
 * When invoked, returns a log message naming the given network result.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

class ProfileBlockInfoProcessResultMessage(private val result: NetworkResult): () -> Any {
    override fun invoke() = "Process Result: $result"

}
