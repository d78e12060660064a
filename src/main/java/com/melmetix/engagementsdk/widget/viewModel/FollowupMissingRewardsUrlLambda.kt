/*
 * A zero-argument function that returns a fixed message saying the rewards URL is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.internal.Lambda

internal object FollowupMissingRewardsUrlLambda: Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "Rewards Url is null"
    }
}
