/*
 * Waits for the duration parsed from the timeout string, then dismisses the widget with the
 * TIMEOUT action.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.DismissAction
import com.melmetix.widget.parseDuration
import kotlinx.coroutines.delay

internal suspend fun NumberPredictionViewModel.dismissAfterTimeout(timeout:String) {
    delay(timeout.parseDuration())
    dismissWidget(DismissAction.TIMEOUT)
}
