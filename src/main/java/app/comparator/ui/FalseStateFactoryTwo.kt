/*
 * Returns a fresh Compose boolean state starting at false on each call.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FalseStateFactoryTwo : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
