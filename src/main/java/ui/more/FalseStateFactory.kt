/*
 * Gives a new Compose boolean state that always starts as false.
 */
package ui.more

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
