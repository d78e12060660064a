/*
 * Builds, only when invoked, a debug message pairing the MelmeTixEmptyResponse class with a
 * delete-widget network result.
 */
package com.melmetix.widget

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import kotlin.jvm.internal.Lambda

internal class DeleteWidgetResultTypeLog(private val networkResult: NetworkResult) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // The class name and result come from their string forms.
        return "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
}
