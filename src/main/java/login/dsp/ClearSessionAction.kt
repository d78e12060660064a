/*
 * A no-argument action that clears the view model's session with the stored context and then runs
 * onComplete.
 */
package login.dsp

import android.content.Context

class ClearSessionAction(
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSession(context)
        onComplete()
    }
}
