/*
 * A zero-argument function that returns a follow-up message embedding the captured isUserCorrect
 * flag as true or false.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal class FollowupUserCorrectLambda(private val isUserCorrect:Boolean): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Number Prediction Widget Follow Up isUserCorrect:$isUserCorrect"
    }
}
