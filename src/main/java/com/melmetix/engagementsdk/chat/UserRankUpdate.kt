/*
 * Shows the profile's rank in the profile bar after a one-second suspend, prefixed with a hash
 * sign, so rank 3 reads as #3.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.databinding.ChatUserProfileBarBinding
import com.melmetix.engagementsdk.widget.data.models.ProgramGamificationProfile
import kotlinx.coroutines.delay

private suspend fun updateUserRank(binding: ChatUserProfileBarBinding, profile: ProgramGamificationProfile) {
    // If the calling coroutine is cancelled during this wait, the earlier rank text stays in
    // place.
    delay(1_000)
    binding.rankValue.text = "#" + profile.rank
}
