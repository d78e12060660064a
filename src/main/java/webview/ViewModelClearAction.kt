/*
 * Calls the view model's clearCache with the stored context, then onDone, always in that order.
 */
package webview

import android.content.Context

class ViewModelClearAction(
    val viewModel: FormWebViewModel,
    val context: Context,
    val onDone: ()-> Unit): Function0<Unit> {
    override fun invoke() {
        viewModel.clearCache(context)
        onDone()
    }
}
