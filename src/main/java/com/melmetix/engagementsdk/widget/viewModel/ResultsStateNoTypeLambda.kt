/*
 * A zero-argument function that returns a fixed message for a null widget type.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal object ResultsStateNoTypeLambda: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "current widget type is null"
    }
}
