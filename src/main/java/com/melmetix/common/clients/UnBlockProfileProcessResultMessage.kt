/*
 * Function object that formats the given network result as a process-result log message.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

class UnBlockProfileProcessResultMessage(private val result: NetworkResult) : () -> Any{
    override fun invoke() =
        "Process Result: $result"
}
