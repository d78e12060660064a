/*
 * A zero-argument function that returns a fixed message saying Pubnub is not enabled.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal object WidgetObserverPubnubDisabledLambda: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Pubnub not enabled"
    }
}
