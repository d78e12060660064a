package com.melmetix.widget

/** The back end's answer to publishing a widget. */
open class PublishWidgetResponse(
    val id: String = "",
    val publishedAt: String? = null,
    val scheduledAt: String? = null
)
