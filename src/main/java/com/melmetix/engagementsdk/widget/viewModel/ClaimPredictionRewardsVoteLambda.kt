/*
 * A zero-argument function that returns the VoteResponse captured at construction, typed only as
 * Any.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.core.data.models.VoteResponse
import kotlin.jvm.internal.Lambda

internal class ClaimPredictionRewardsVoteLambda(private val response:VoteResponse): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return response
    }
}
