/*
 * Supplies a new Boolean state that starts false, as the initializer for rememberSaveable.
 */
package rugby.belvotix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DefaultSourceStateInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
