package com.melmetix.engagementsdk.widget.viewModel

import g00.k_2
import g00.n_2

import kotlinx.coroutines.delay

// Waits until the given UTC epoch time in milliseconds, then disables interaction.
internal suspend fun startInteractiveUntilTimeout(timeout: Long, model: PollViewModel) {
    val delayTimerDuration = timeout - n_2.C(
        g00.e.p(), k_2.p("UTC")
    ).t().u()
    // A target already passed gives a zero or negative delay, which returns at once.
    delay(delayTimerDuration)
    model.disableInteractionFlow.value = true
}
