/*
 * Adapts a downstream collector so that each collected resource is converted to a widget result
 * before it is emitted on.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult
import com.melmetix.engagementsdk.widget.model.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class SecondResourceResultCollector(private val collector: FlowCollector<MelmeTixWidgetResult?>) : FlowCollector<Resource?> {
    override suspend fun emit(value: Resource?) {
        // The safe call is followed by a plain let, so a null resource still reaches the
        // downstream collector as a null result.
        value?.toMelmeTixWidgetResult().let { result ->
            collector.emit(result)
        }
    }
}
