/*
 * A zero-argument function that returns a fixed message saying correct votes are null.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal object IsUserCorrectNoVotesLambda: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "correct votes are null"
    }
}
