package com.melmetix.engagementsdk.widget.model

/** The results of a widget that the app shows: its id, kind and options with counts. */
data class MelmeTixWidgetResult(
    val id: String,
    val kind: String,
    val choices: List<Option>?
)
