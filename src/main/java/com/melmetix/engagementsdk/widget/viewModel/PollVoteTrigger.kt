/*
 * Calls the model's vote once for each non-null value it collects; the string's content is never
 * used, and null values are skipped.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlinx.coroutines.flow.FlowCollector

internal class PollVoteTrigger(private val model: PollViewModel) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let {
            model.vote()
        }
    }
}
