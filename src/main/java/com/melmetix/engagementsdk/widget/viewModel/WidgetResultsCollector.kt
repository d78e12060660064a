/*
 * Adapts a stream of realtime messages into a stream of nullable Resource values for one widget
 * id. Each upstream value produces exactly one downstream emission, so collectors see nulls
 * interleaved with results.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the parsed results resource for this widget, or null for any other realtime message.
 */
class WidgetResultsCollector<T>(
    private val unsafeFlow:FlowCollector<Resource?>,
    private val scope:CoroutineScope,
    private val widgetId:String): FlowCollector<T> {

    override suspend fun emit(value:T) {
        // Any upstream value must be a RealTimeClientMessage, or this unchecked cast throws
        // ClassCastException.
        val messageVal = value as RealTimeClientMessage
        val widgetType = messageVal.event
        val payload = messageVal.payload
        log(CoroutineScope::class.java, LogLevel.Debug) { "widgetType:$widgetType, id:${payload.get("id").asString}, widgetId:$widgetId" }

        // Both tests are required. For example, an event "x-results" whose payload id equals
        // widgetId yields a Resource, while the same event for another id yields null.
        val widgetResource = if(widgetType.contains("results") && payload.get("id").asString == widgetId) {
            gson.fromJson(payload.toString(), Resource::class.java)
        }
        else null

        // Null is forwarded rather than skipped, so the downstream flow must tolerate it.
        unsafeFlow.emit(widgetResource)
    }
}
