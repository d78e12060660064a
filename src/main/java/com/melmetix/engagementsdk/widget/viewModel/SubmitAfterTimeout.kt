/*
 * Waits for the parsed timeout, submits the user's selected votes if no vote went out yet, then
 * moves the view model into its results state.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.core.data.models.NumberPredictionVotes
import com.melmetix.widget.parseDuration
import kotlinx.coroutines.delay

internal suspend fun NumberPredictionViewModel.submitAfterTimeout(
    timeout:String,
    selectedUserVotes:List<NumberPredictionVotes?>) {

    delay(timeout.parseDuration())
    // The isVoteSubmitted check keeps an earlier submission from being sent twice. resultsState
    // runs whether or not this call submitted.
    if (isVoteSubmitted.not()) lockInteractionAndSubmitVote(selectedUserVotes)
    resultsState()
}
