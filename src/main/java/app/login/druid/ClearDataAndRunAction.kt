/*
 * Action that clears the view model's data with the stored context, then runs the completion
 * callback.
 */
package app.login.druid

import android.content.Context

class ClearDataAndRunAction(
    private val viewModel: LoginScreenDruidViewModel,
    private val context: Context,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.clearData(
            context = context
        )

        onComplete()
    }
}
