/*
 * Suspends until an absolute deadline and then flags interaction as disabled on the number
 * prediction view model.
 */
package com.melmetix.engagementsdk.widget.viewModel

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.delay

internal suspend fun NumberPredictionViewModel.disableInteractionAfterTimeout(timeout:Long) {
    val currentTime = Instant.now()
    // The timeout is an epoch-millisecond deadline, not a duration, so subtracting now gives the
    // remaining wait. For example, now + 5000 gives 5000. A past deadline gives a negative delay,
    // and delay returns at once.
    val timeInMillisecond = timeout - ZonedDateTime.ofInstant(currentTime, ZoneId.of("UTC")).toInstant().toEpochMilli()
    delay(timeInMillisecond)
    disableInteractionFlow.value = true
}
