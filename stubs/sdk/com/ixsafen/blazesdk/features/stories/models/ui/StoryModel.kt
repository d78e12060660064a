// Stands in for the stories SDK's story (com.ixsafen.blazesdk, not served here): id, title, its
// pages (g), its metadata (l) and the key lists keep it under (q).
package com.ixsafen.blazesdk.features.stories.models.ui

data class StoryModel(
    val id: String,
    val title: String,
    val g: List<Any> = emptyList(),
    val l: Map<String, String>? = null,
) {
    val q: Any get() = id
}
