/*
 * Formats a message with the widget type, the payload's id and the widget id, and builds it again
 * on each call.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.google.gson.JsonObject

internal class WidgetResultMessage(
    private val widgetType: String,
    private val payload: JsonObject,
    private val widgetId: String
) : () -> String {
    override fun invoke(): String {
        // The payload must hold an "id" member that can be read as a string when this runs.
        return "widgetType:$widgetType, id:${payload.get("id").asString}, widgetId:$widgetId"
    }
}
