/*
 * Builds the lazy debug message naming the DismissAllReports type alongside the network result.
 */
package com.melmetix.comment

import com.melmetix.comment.models.DismissAllReports
import com.melmetix.network.NetworkResult

internal class DismissAllResultLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Type: ${DismissAllReports::class} , network Result: $networkResult "
    }
}
