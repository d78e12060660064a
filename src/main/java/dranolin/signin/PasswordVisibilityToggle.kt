package dranolin.signin

import androidx.compose.runtime.MutableState

/**
 * Flips whether the password is shown.
 */
internal class PasswordVisibilityToggle(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Each call inverts the current value, so two calls restore it.
     */
    override fun invoke() {
        visibleState.value = !visibleState.value
    }
}
