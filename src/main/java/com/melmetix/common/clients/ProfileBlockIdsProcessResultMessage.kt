/*
 * Supplies a log message built from the given result's string form.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

class ProfileBlockIdsProcessResultMessage(private val result: NetworkResult): () -> Any {
    override fun invoke() = "Process Result: $result"

}
