package com.melmetix.engagementsdk.widget.viewModel

import g00.e
import g00.k_2
import g00.n_2
import kotlinx.coroutines.delay

internal suspend fun NumberPredictionViewModel.disableInteractionAfterTimeout(timeout:Long) {
    val currentTime = e.p()
    // Wait is timeout minus the UTC-based value; non-positive results mean no wait.
    val timeInMillisecond = timeout - n_2.C(currentTime, k_2.p("UTC")).t().u()
    delay(timeInMillisecond)
    disableInteractionFlow.value = true
}
