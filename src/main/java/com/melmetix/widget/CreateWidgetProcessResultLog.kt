/*
 * Builds, only when invoked, a log message naming the create-widget network result it holds.
 */
package com.melmetix.widget

import com.melmetix.network.NetworkResult
import kotlin.jvm.internal.Lambda

internal class CreateWidgetProcessResultLog(private val processResult: NetworkResult) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
