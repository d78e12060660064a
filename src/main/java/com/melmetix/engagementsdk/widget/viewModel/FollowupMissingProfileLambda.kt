/*
 * A zero-argument function that returns a fixed message saying the gamification profile is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal object FollowupMissingProfileLambda: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Program Gamification profile is null"
    }
}
