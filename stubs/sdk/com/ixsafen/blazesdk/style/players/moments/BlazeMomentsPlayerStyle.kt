// Stands in for the stories SDK's moments player style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.players.moments

import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode

/**
 * base() gives every default, such as the fixed 9:16 display mode.
 */
data class BlazeMomentsPlayerStyle(
    val buttons: Buttons = Buttons(),
    val cta: BlazeMomentsPlayerCtaStyle = BlazeMomentsPlayerCtaStyle(),
    val firstTimeSlide: BlazeMomentsPlayerFirstTimeSlideStyle = BlazeMomentsPlayerFirstTimeSlideStyle(),
    val displayMode: BlazePlayerDisplayMode = BlazePlayerDisplayMode.FIXED_RATIO_9_16,
) {
    data class Buttons(val exit: BlazeMomentsPlayerButtonStyle = BlazeMomentsPlayerButtonStyle())

    companion object {
        fun base() = BlazeMomentsPlayerStyle()
    }
}
