// Stands in for the stories SDK's interaction as the stories server sends it (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.interactions.models.dto

data class InteractionDto(val id: String? = null, val type: String? = null, val initData: String? = null, val userAnswer: String? = null)
