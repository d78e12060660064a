/*
 * Adapts the view model's applyLanguage to a no-argument callback, supplying the stored Context.
 */
package peltarel.content

import android.content.Context

class ApplyLanguageAction(
    private val viewModel: PeltaRelContentViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.applyLanguage(
            context
        )
    }
}
