/*
 * Builds, only when invoked, a log message naming the prediction follow-up network result it
 * holds.
 */
package com.melmetix.widget

import com.melmetix.network.NetworkResult
import kotlin.jvm.internal.Lambda

internal class PredictionFollowUpProcessResultLog(private val processResult: NetworkResult) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
