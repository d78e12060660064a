/*
 * A zero-argument function that builds a dismissal message naming the captured DismissAction by
 * its enum constant name.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.DismissAction
import kotlin.jvm.internal.Lambda

internal class DismissWidgetReasonLambda(private val action:DismissAction): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "dismiss Number Prediction Widget, reason:${action.name}"
    }
}
