// Stands in for the stories SDK's moments call-to-action style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.players.moments

data class BlazeMomentsPlayerCtaStyle(val positioning: BlazeCTAPositioning = BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX) {
    enum class BlazeCTAPositioning { CTA_BELLOW_BOTTOM_BUTTONS_BOX, CTA_NEXT_TO_BOTTOM_BUTTONS_BOX }
}
