package com.melmetix.engagementsdk.widget.viewModel

import kotlinx.coroutines.flow.MutableStateFlow

/** State of a poll widget: the option chosen, the one voted for, whether input is locked. */
internal class PollViewModel {
    val disableInteractionFlow = MutableStateFlow(false)
    val widgetStateFlow = MutableStateFlow(WidgetStates.READY)
    val selectedOptionFlow = MutableStateFlow<String?>(null)
    var votedOptionId: String? = null
        private set

    /** Votes for the selected option, unless input is locked. */
    fun vote() {
        if (disableInteractionFlow.value) return
        votedOptionId = selectedOptionFlow.value ?: return
    }
}
