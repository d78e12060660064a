package com.melmetix.engagementsdk.widget.data.models

import com.melmetix.engagementsdk.widget.model.Resource

/** One page of a program's widgets. */
data class PublishedWidgetListResponse(
    val next: String? = null,
    val previous: String? = null,
    val results: List<Resource>? = null
)
