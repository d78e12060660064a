package app.content.model

import app.domain.grid.MetadataCollection

/** A page of metadata entries: [total] as the server reports it, and the entries sent. */
data class MetadataInfo(
    val total: Int,
    val data: List<MetadataCollection>
)
