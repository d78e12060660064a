/*
 * Holds a vote response given at construction and returns that same instance on every invocation.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.core.data.models.VoteResponse

internal class VoteResponseSupplier(private val response: VoteResponse) : () -> VoteResponse {
    override fun invoke(): VoteResponse {
        return response
    }
}
