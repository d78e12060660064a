/*
 * Builds a debug log message that prefixes the network result's string form with "Process
 * Result:".
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

class CommentsCountProcessLog(private val networkResult: NetworkResult) : () -> String {
    override fun invoke(): String {
        return "Process Result: $networkResult"
    }
}
