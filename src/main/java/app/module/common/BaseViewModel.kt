package app.module.common

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Base of the screen view models that show an error view when a load fails: they raise the
 * error with [setError] and the screen asks [hasError]. Being snapshot state, a change recomposes
 * the screen.
 */
abstract class BaseViewModel : ViewModel() {
    private val errorShown = mutableStateOf(false)

    @JvmName("setErrorShown")
    fun setError(value: Boolean) {
        errorShown.value = value
    }

    fun hasError(): Boolean = errorShown.value
}
