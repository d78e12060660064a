// Stands in for the stories SDK's story player style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.players.stories

data class BlazeStoryPlayerStyle(
    val chips: Chips = Chips(),
    val firstTimeSlide: FirstTimeSlide = FirstTimeSlide(),
) {
    data class Chips(val live: Chip = Chip())

    data class Chip(val textColor: Int = 0xFFFFFFFF.toInt(), val backgroundColor: Int = 0xFFE0245E.toInt())

    data class FirstTimeSlide(
        val isEnabled: Boolean = true,
        val instructions: BlazeStoryPlayerFirstTimeSlideInstructionsStyle = BlazeStoryPlayerFirstTimeSlideInstructionsStyle(),
    )

    companion object {
        fun base() = BlazeStoryPlayerStyle()
    }
}
