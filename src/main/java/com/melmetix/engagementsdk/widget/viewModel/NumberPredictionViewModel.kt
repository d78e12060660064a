package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.DismissAction
import com.melmetix.engagementsdk.core.data.models.NumberPredictionVotes
import kotlinx.coroutines.flow.MutableStateFlow

/** State of a number-prediction widget: the votes sent, whether input is locked, its stage. */
internal class NumberPredictionViewModel {
    val disableInteractionFlow = MutableStateFlow(false)
    val widgetStateFlow = MutableStateFlow(WidgetStates.READY)
    var isVoteSubmitted = false
        private set
    var submittedVotes: List<NumberPredictionVotes> = emptyList()
        private set
    var dismissAction: DismissAction? = null
        private set

    /** Locks input and keeps the votes given; a second call changes nothing. */
    fun lockInteractionAndSubmitVote(votes: List<NumberPredictionVotes?>) {
        disableInteractionFlow.value = true
        if (isVoteSubmitted) return
        submittedVotes = votes.filterNotNull()
        isVoteSubmitted = true
    }

    fun resultsState() {
        widgetStateFlow.value = WidgetStates.RESULTS
    }

    fun dismissWidget(action: DismissAction) {
        dismissAction = action
        widgetStateFlow.value = WidgetStates.FINISHED
    }
}
