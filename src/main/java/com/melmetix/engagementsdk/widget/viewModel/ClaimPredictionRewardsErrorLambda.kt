/*
 * A zero-argument function that returns the message string it was constructed with.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal class ClaimPredictionRewardsErrorLambda(private val message:String): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return message
    }
}
