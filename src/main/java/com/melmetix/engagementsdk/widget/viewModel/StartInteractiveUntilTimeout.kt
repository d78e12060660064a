package com.melmetix.engagementsdk.widget.viewModel

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.delay

// Waits until the given UTC epoch time in milliseconds, then disables interaction.
internal suspend fun startInteractiveUntilTimeout(timeout: Long, model: PollViewModel) {
    val delayTimerDuration = timeout - ZonedDateTime.ofInstant(
        Instant.now(), ZoneId.of("UTC")
    ).toInstant().toEpochMilli()
    // A target already passed gives a zero or negative delay, which returns at once.
    delay(delayTimerDuration)
    model.disableInteractionFlow.value = true
}
