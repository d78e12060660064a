package com.melmetix.engagementsdk.widget.model

/** A widget as the back end serves it: kind, question, options and timing. */
open class Resource(
    val id: String = "",
    val kind: String = "",
    val programId: String = "",
    val question: String? = null,
    val options: List<Option>? = null,
    val timeout: String = "",
    val createdAt: String? = null,
    val publishedAt: String? = null,
    val status: String? = null
) {
    fun toMelmeTixWidgetResult(): MelmeTixWidgetResult = MelmeTixWidgetResult(id, kind, options)
}
