// Stands in for the stories SDK's moment (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.features.moments.models.ui

data class MomentsModel(
    val id: String,
    val title: String,
    val extraInfo: Map<String, String> = emptyMap(),
    val isLiked: Boolean = false,
    val linkedChannelId: String? = null,
) {
    /** The key lists keep this moment under. */
    val contentKey: Any get() = id
}
