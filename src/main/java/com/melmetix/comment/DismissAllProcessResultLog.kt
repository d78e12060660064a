/*
 * Builds the lazy debug message that logs a process result.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class DismissAllProcessResultLog(private val thisProcessResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $thisProcessResult"
    }
}
