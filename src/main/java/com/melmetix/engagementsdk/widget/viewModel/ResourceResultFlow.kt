/*
 * Presents a resource flow as a flow of widget results, and each call to collect starts a fresh
 * collection of the upstream through a converting collector.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult
import com.melmetix.engagementsdk.widget.model.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceResultFlow(
    private val upstream: Flow<Resource?>
) : Flow<MelmeTixWidgetResult?> {
    override suspend fun collect(collector: FlowCollector<MelmeTixWidgetResult?>) {
        upstream.collect(ResourceResultCollector(collector))
    }
}
