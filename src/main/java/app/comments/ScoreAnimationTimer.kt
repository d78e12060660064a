/*
 * Steps the try animation through its stages by timed flag changes, about 11 seconds in all, then
 * ends the run and clears canStart so the caller does not start it again.
 */
package app.comments

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ScoreAnimationTimer(
    firstFlag: MutableState<Boolean>,
    secondFlag: MutableState<Boolean>,
    thirdFlag: MutableState<Boolean>,
    fourthFlag: MutableState<Boolean>,
    runAnimation: MutableState<Boolean>,
    canStart: MutableState<Boolean>
) {
    delay(1000)
    firstFlag.value = false
    secondFlag.value = true
    delay(1000)
    secondFlag.value = false
    thirdFlag.value = true
    delay(3000)
    thirdFlag.value = false
    fourthFlag.value = true
    // The last stage stays visible for six seconds.
    delay(6000)
    fourthFlag.value = false
    runAnimation.value = false
    canStart.value = false
}
