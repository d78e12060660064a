/*
 * A zero-argument function that returns a fixed message saying subscribeChannel is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal object WidgetObserverNoChannelLambda: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "subscribeChannel is null"
    }
}
