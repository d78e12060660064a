/*
 * Builds a log message that prints the given network result.
 */
package com.melmetix.widget

import com.melmetix.network.NetworkResult

class ProcessResultLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
