package com.melmetix.engagementsdk.widget.viewModel

import z7.r_2

internal class WidgetResultMessage(
    private val widgetType: String,
    private val payload: r_2,
    private val widgetId: String
) : () -> String {
    override fun invoke(): String {
        // The id is read from the payload on each call and is printed separately from widgetId.
        return "widgetType:$widgetType, id:${payload.p("id").i()}, widgetId:$widgetId"
    }
}
