/*
 * Suspends for a duration parsed from the timeout string, then moves the poll's widget state to
 * results.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.widget.parseDuration

import kotlinx.coroutines.delay

internal suspend fun startDismissTimeout(timeout: String, model: PollViewModel) {
    val delayTimerDuration = timeout.parseDuration()
    // If the calling coroutine is cancelled during this delay, the state is never switched to
    // results.
    delay(delayTimerDuration)
    model.widgetStateFlow.value = WidgetStates.RESULTS
}
