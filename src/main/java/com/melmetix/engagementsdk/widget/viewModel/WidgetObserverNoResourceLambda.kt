/*
 * A zero-argument function that returns a fixed message about a null number prediction resource,
 * spelled exactly as written.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal object WidgetObserverNoResourceLambda: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "number prediction reosurce is null"
    }
}
