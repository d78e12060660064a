// Stands in for the stories SDK's story player hints (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.players.stories

import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideInstructionStyle

data class BlazeStoryPlayerFirstTimeSlideInstructionsStyle(
    val forward: BlazeFirstTimeSlideInstructionStyle = BlazeFirstTimeSlideInstructionStyle(),
    val backward: BlazeFirstTimeSlideInstructionStyle = BlazeFirstTimeSlideInstructionStyle(),
    val pause: BlazeFirstTimeSlideInstructionStyle = BlazeFirstTimeSlideInstructionStyle(),
    val swipe: BlazeFirstTimeSlideInstructionStyle = BlazeFirstTimeSlideInstructionStyle(),
)
